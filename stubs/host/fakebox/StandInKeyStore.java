// Stand-in for the device's "AndroidKeyStore" (part of the OS, absent from Robolectric's Android): a
// JCA provider of that name whose key store keeps keys and certificates in memory for the process.
// The tests and the start host call install() before the app starts, as the device would have it.
package fakebox;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInKeyStore extends Provider {
    private StandInKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory stand-in of the device key store");
        put("KeyStore.AndroidKeyStore", Spi.class.getName());
    }

    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null)
            Security.addProvider(new StandInKeyStore());
    }

    /** One entry: a key with its chain, or a trusted certificate alone (key null). */
    private static final class Entry {
        final Key key;
        final Certificate[] chain;
        final Date date = new Date();

        Entry(Key key, Certificate[] chain) {
            this.key = key;
            this.chain = chain;
        }
    }

    public static final class Spi extends KeyStoreSpi {
        // Shared by every KeyStore instance, like the device's store; passwords are not used.
        private static final Map<String, Entry> entries = new ConcurrentHashMap<>();

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry e = entries.get(alias);
            return e == null ? null : e.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Entry e = entries.get(alias);
            return e == null || e.key == null ? null : e.chain.clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Entry e = entries.get(alias);
            return e == null ? null : e.chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry e = entries.get(alias);
            return e == null ? null : e.date;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            entries.put(alias, new Entry(key, chain.clone()));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys are not kept");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            entries.put(alias, new Entry(null, new Certificate[]{cert}));
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(entries.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            Entry e = entries.get(alias);
            return e != null && e.key != null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            Entry e = entries.get(alias);
            return e != null && e.key == null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Entry> e : entries.entrySet())
                if (e.getValue().chain[0].equals(cert))
                    return e.getKey();
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the store lives in memory");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // nothing to read: the entries live in memory
        }
    }
}
