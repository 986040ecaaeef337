package com.live.videochat.module.api.protocol;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.nano.VCProto;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

/** The API's body encoding (J2, J5): a request zipped and encrypted with one key reads back with
 * that key only. */
public class ProtoUtilsTest {

    @Test
    public void loginRequestReadsBackWithItsKeyOnly() throws Exception {
        VCProto.LoginRequest request = new VCProto.LoginRequest();
        request.channel = 4;
        request.openId = "visitor-7";
        request.token = "t0k3n";
        byte[] plain = MessageNano.toByteArray(request);

        byte[] body = ProtoUtils.zipAndEncrypt(plain, ProtoUtils.SERVER_KEY);
        assertNotEquals(new String(plain, "ISO-8859-1"), new String(body, "ISO-8859-1"));

        VCProto.LoginRequest back = VCProto.LoginRequest.parseFrom(
                ProtoUtils.decryptAndUnzip(body, ProtoUtils.SERVER_KEY));
        assertEquals(4, back.channel);
        assertEquals("visitor-7", back.openId);
        assertEquals("t0k3n", back.token);
        assertArrayEquals(plain, MessageNano.toByteArray(back));

        try {
            ProtoUtils.decryptAndUnzip(body, ProtoUtils.CC_Key);
            fail("a body read with the other key");
        } catch (RuntimeException | java.io.IOException expected) {
            // the control-center key does not open a server body
        }
    }

    @Test
    public void stringCipherRoundTripsAndFailsSoftOnGarbage() {
        String sealed = ProtoUtils.encrypt("https://api.example.test/", ProtoUtils.CC_Key);
        assertEquals("https://api.example.test/", ProtoUtils.decrypt(sealed, ProtoUtils.CC_Key));
        assertEquals(null, ProtoUtils.decrypt("not a cipher text", ProtoUtils.CC_Key));
    }
}
