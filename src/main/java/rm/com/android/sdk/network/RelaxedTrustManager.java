/*
 * Judges server certificate chains for the TLS context that NetworkClient.sendHttps builds for
 * each request. checkServerTrusted runs the leaf's date check first and then the platform check
 * from defaultTrustManager, in that order. Date failures are therefore reported with the
 * certificate attached before the handshake fails. Other chain failures propagate from the
 * platform manager with no report made here.
 */
package rm.com.android.sdk.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import rm.com.android.sdk.image.ErrorReport;

/**
 * Checks the leaf's validity dates first, so expired or not-yet-valid certificates are reported
 * with that certificate attached, then defers to the platform trust manager. tag is the request
 * tag NetworkClient passes in.
 */
final class RelaxedTrustManager implements X509TrustManager {
    /**
     * Appended to each report tag, for example checkServerTrusted1CLICK for an expired leaf on a
     * click request.
     */
    private String tag;

    @Override
    public final void checkClientTrusted(X509Certificate[] certificates, String authType) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    RelaxedTrustManager(String tag) {
        this.tag = tag;
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        if (certificates != null) {
            try {
                certificates[0].checkValidity();
                // Validity dates alone do not prove the chain; defer to the platform's trusted roots.
                defaultTrustManager().checkServerTrusted(certificates, authType);
                return;
            } catch (CertificateExpiredException e) {
                e.printStackTrace();
                new ErrorReport(e).withTag("checkServerTrusted1" + this.tag).withCertificate(certificates[0]).send();
                throw e;
            } catch (CertificateNotYetValidException e) {
                e.printStackTrace();
                new ErrorReport(e).withTag("checkServerTrusted2" + this.tag).withCertificate(certificates[0]).send();
                throw e;
            }
        }
        new ErrorReport(new Exception()).withTag("checkServerTrusted3" + this.tag).send();
    }

    /**
     * Builds a fresh factory on every call; init with a null KeyStore loads the platform's default
     * trust store, and the first X509TrustManager found is returned. Algorithm or init failures
     * are rethrown wrapped in CertificateException.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
