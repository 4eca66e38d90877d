package stubs.server;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Local stand-in for the attachment storage: the presigned URL that an encrypted attachment is PUT
 * to, and the expiring URLs messages hand out to read it back. A PUT is decrypted (AES-GCM with the
 * key and IV the upload path gave out) and checked against the announced MD5 and length.
 */
final class StorageServer extends StubServer {

    StorageServer(State state) {
        super(state);
    }

    @Override
    Object answer(Req r) throws Exception {
        String[] m;
        if ((m = r.match("PUT", "/uploads/([^/]+)")) != null) {
            State.Upload u = state.uploads.get(m[1]);
            if (u == null || u.plaintextKey == null) {
                throw fail(404, "no such upload path");
            }
            byte[] plain;
            try {
                Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(u.plaintextKey), "AES"),
                        new GCMParameterSpec(128, Base64.getDecoder().decode(u.iv)));
                plain = c.doFinal(r.body);
            } catch (Exception e) {
                throw fail(400, "content does not decrypt with the upload key: " + e);
            }
            String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(plain));
            if (plain.length != u.length || !md5.equals(u.md5)) {
                throw fail(400, "content does not match contentMd5/contentLength");
            }
            u.data = plain;
            u.contentType = r.header("Content-Type") == null ? u.contentType : r.header("Content-Type");
            return new Reply(200, null, null, null);
        }
        // Reading back checks no expiry, signature or token; any path whose upload holds data
        // answers, however old.
        if ((m = r.match("GET", "/uploads/([^/]+)")) != null) {
            State.Upload u = state.uploads.get(m[1]);
            if (u == null || u.data == null) {
                throw fail(404, "no such file");
            }
            return new Reply(200, u.contentType, Arrays.copyOf(u.data, u.data.length), null);
        }
        throw fail(404, "no such file");
    }
}
