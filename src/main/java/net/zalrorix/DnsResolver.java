package net.zalrorix;

import org.minidns.source.AbstractDnsDataSource;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.minidns.MiniDnsException;
import org.minidns.dnsmessage.DnsMessage;

import org.minidns.util.MultipleIoException;

public final class DnsResolver extends AbstractDnsDataSource {

	public static final Logger LOGGER = Logger.getLogger(DnsResolver.class.getName());

	public final DnsMessage queryWithFallback(DnsMessage query, InetAddress ns) throws IOException {
		// First try sending the query over UDP. If that fails or the response is truncated, retry over TCP.
		DnsMessage response;
		// Holds at most two errors: one from UDP and one from TCP.
		List<IOException> queryErrors = new ArrayList<>(2);

		try {
			response = queryUdp(query, ns);
		} catch (IOException e) {
			response = null;
			queryErrors.add(e);
		}

		// Falls back to TCP when UDP threw an IOException or the reply is truncated; the TCP
		// result then replaces the UDP reply.
		if (response == null || response.truncated) {
			// Retry over TCP
			LOGGER.log(Level.FINE, "Fallback to TCP because {0}", new Object[]{
					response != null ? "response is truncated" : queryErrors.get(0) });
			try {
				response = queryTcp(query, ns);
			} catch (IOException e) {
				queryErrors.add(e);
				// Reports the TCP error together with the earlier UDP error, if there was one.
				MultipleIoException.throwIfRequired(queryErrors);
			}
		}

		return response;
	}

	/** UDP query does semi-validation of a DNS query (checks that the ID matches) */
	public final DnsMessage queryUdp(DnsMessage query, InetAddress ns) throws IOException {
		byte[] queryData = query.toArray();

		// Create the packet to send
		DatagramPacket requestPacket = new DatagramPacket(
				queryData, queryData.length, ns, 53);

		DatagramSocket s = null;
		// receive silently cuts any datagram longer than 1024 bytes down to this buffer size.
		byte[] buf = new byte[1024]; // Receive buffer

		try {
			// Send it to the DNS server
			s = new DatagramSocket();
			// receive waits at most 5000 ms, then throws SocketTimeoutException, an IOException,
			// which triggers the TCP fallback.
			s.setSoTimeout(5000);
			s.send(requestPacket);

			// Read the packet back
			DatagramPacket responsePacket = new DatagramPacket(buf, buf.length);
			s.receive(responsePacket);

			// Parse the response packet
			DnsMessage responseMessage = new DnsMessage(responsePacket.getData());

			// Check the ID
			if (responseMessage.id != query.id) {
				// Only the ID is compared; a reply with any other ID raises an exception.
				throw new MiniDnsException.IdMismatch(query, responseMessage);
			}

			return responseMessage;
		} finally {
			// Closed on every path, including timeouts and ID mismatches.
			if (s != null) s.close();
		}
	}

	/** TCP query */
	public final DnsMessage queryTcp(DnsMessage query, InetAddress ns) throws IOException {
		Socket socket = null;

		try {
			socket = new Socket();
			// The connect and each later read are limited to 5000 ms separately.
			socket.connect(new InetSocketAddress(ns, 53), 5000);
			socket.setSoTimeout(5000); // 5000 ms timeout

			DataOutputStream dos = new DataOutputStream(socket.getOutputStream());
			byte[] data = query.toArray();
			// DNS over TCP prefixes each message with a two-byte big-endian length; writeShort
			// writes only the low 16 bits.
			dos.writeShort(data.length);
			dos.write(data);
			dos.flush();

			// Read back the response
			DataInputStream dis = new DataInputStream(socket.getInputStream());
			// The length prefix is read unsigned, so it ranges from 0 to 65535; 0 gives an empty
			// buffer.
			int length = dis.readUnsignedShort();
			byte[] buf = new byte[length];
			int len = 0;

			// read() may return fewer bytes than requested, so read until the whole message has arrived
			while (len < length) {
				int read = dis.read(buf, len, length - len);
				// The stream ended before the announced length had arrived.
				if (read < 0) throw new EOFException();
				len += read;
			}

			DnsMessage response = new DnsMessage(buf);

			// Check the ID
			if (response.id != query.id) {
				throw new MiniDnsException.IdMismatch(query, response);
			}

			return response;
		} finally {
			if (socket != null) socket.close();
		}
	}
}
