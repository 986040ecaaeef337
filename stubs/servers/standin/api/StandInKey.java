/*
 * Stand-in for the app's API server, which can't be had: the key the stand-in signs its API list
 * (ControlCenter GetApisResponse.sign, SHA1withRSA) with. It was made for the stand-in; its
 * certificate is src/main/assets/cert.x509.pem (which ApiClient verifies the list with) and, in DER,
 * src/main/assets/ca.crt.der (which CAKeyStoreSingleton loads). It guards nothing real.
 */
package standin.api;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

final class StandInKey {
    /** PKCS#8, Base64: the RSA 2048 private key belonging to the stand-in certificate. */
    private static final String PKCS8 = ""
            + "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQDqbAgpyaXo7jmj/VeJyhaJpEE0Ej3pO8kwY2BNwkqeGGN0QfBG"
            + "oL0l8VQkykBV9olPqb1aVCvq0SwA7+rl5Wi3nEZBZBuJaR2N+xTsd9CNiMjCraFveB/qTWh2Hg+WX76x6WAWTopHsa4vuwC90qaK"
            + "3h2nCzDPpTDfAmQ395vVPaVnpmbeTvXVb+2ea+tAwwufz9O2Kdak4HBuP8l8G/d13PbgobKOUZIb484+TUg6mt/PV0YX9CXs07t9"
            + "xsIZzHqNKNFR8LaZ0AZZ0Q5SkYeETT8TpcyD62SPW0ptQ9dfQB0pPLmqw4aZ0uccMjV06hW6VVysW57T9mLpfgDZMzmRAgMBAAEC"
            + "ggEAM+Afx1WNDjiHj2NtB3wt1BxB5JrD0hTtnvRi15pPBmDJw2yjFhIUgWy/7NtH9O33cWZT1YUqac6LkRKGlgTYEUe3IVncoSIe"
            + "jPCa7wBNqcBzAufHAYKg92nVW8wnsWRzL+4/2ffb8GUgsYXNsnQG8FSaVcCrdsvsvnEKSftUpBGRiTNXw5TFuTHzb4+KmGXNdAgb"
            + "KU5mip4lCNIR3eEufPbuLgeAJweVsOoocI2OOpKAtsN6iSGKyiYB2qDU9hfuNTNOw6HhowO35EW1PvYL9CqmMzWMYMGyT+/eG3mh"
            + "AmwVpJLcCWlrlCgbW4UXddcA4ie2ydINhCsPdmI+drsmlQKBgQD9OOlCvV7MIdpGstcbitS/52+m9gN80IlI8ZT0LFUYrB8TFc8M"
            + "z6rUvcBBMUZYEN80Oh9PDkzyQiuuB21D/Cydq5BgWsSQbSn+fo30koCXXAga8mE8mRG/YnuYJTF6w0VRO1SlqtkANVbjMBZHvH/E"
            + "MsfWQZZwRcy+aRtR4ZJZ9QKBgQDs/lOQ8daID1XvelT+K91O+/xMINUJOfsUY2j+OHrgiHL38Cl+4Rld5LgTdPzT1qIOiwsY/BGU"
            + "+k86gwQRyItpirnlgiJFyCaD+/pezj1lTwb6aZC4LQIFxcVPgTO8uhwT9Y7/CapDf+PY9t+Jor+SphETh5FNNm+n/1+cPlpTrQKB"
            + "gHJ/BjHQMIn6kJjBCrSAbLws6HZE7MTGAh1CZsiVNxEF2rMlfE5do++3sLOJlTYCwvn5geicHby4oMl6wDQqVP4h8hEvWYu4YHGb"
            + "RZKdn5lQ2rVcfQ0KZVT1Mc9Ume/ZVYFqY1bZTm9irtvhBWIAYIEVOPivBVfUp8Q9AEZgyWz1AoGAZz7ZGxEwe+/qaTzrIBvt+wXu"
            + "QSAgjzdyOcyhJfdnGMB5DajT+xGHoo8M3nUd3A/qY9mRSR4vbq6pq3z+Xdz3V1B3chQCaFIs7VzuEzVYK/WEvb0Vrhb1hZxGPD+2"
            + "UWbm6o8U7+i/A08I7TGH6wc63GF6mP57f57Sf+bSOVg0s7UCgYA6m+Maxz2nx0nKW3BpbJwkNQXKvzDkM/E38WuqUvwItapSPLB1"
            + "L6i0tCqRu+n13QNt235alb3BVfjgfHGPE+6CwTAkjcUO/b6Jl2fNvkArlHh02dyUPcVBA5+F1IBh4MAapkNMTrh90GxV0z5xhWs1"
            + "J78L9bWxeWrc7toidt4m9A=="            ;

    private StandInKey() {
    }

    static PrivateKey privateKey() {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PKCS8)));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in key", e);
        }
    }
}
