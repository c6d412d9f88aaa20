/*
 * Names the cipher algorithms this code can select; exactly one constant exists.
 */
package crypto;

public enum CipherAlgorithm {
    AES256_GCM
}
