package com.belvalia.map.here.signature;

/**
 * OAuth 1.0 signature methods: the name that goes into oauth_signature_method, and the JCA MAC
 * algorithm that computes the signature.
 */
public enum SignatureMethod {
    HMACSHA256("HMAC-SHA256", "HmacSHA256");

    private final String oauth1SignatureMethod;
    private final String macAlgorithm;

    SignatureMethod(String oauth1SignatureMethod, String macAlgorithm) {
        this.oauth1SignatureMethod = oauth1SignatureMethod;
        this.macAlgorithm = macAlgorithm;
    }

    public String getOauth1SignatureMethod() {
        return oauth1SignatureMethod;
    }

    public String getMacAlgorithm() {
        return macAlgorithm;
    }
}
