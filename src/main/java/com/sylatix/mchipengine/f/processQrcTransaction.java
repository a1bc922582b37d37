/*
 * Builds transaction ids as SHA-256 digests from the wallet's McbpCrypto2D, gated by the flag
 * fixed at construction: when it is false each generator returns a zero-length value without
 * hashing. processApdu and generateTransactionIdFallback both hand off to generateNestedId, which
 * hashes the F-stripped number followed by two data values, and generateIdFromEncoded hashes the
 * number followed by Base64-decoded data. generateTransactionIdFromProfile rebuilds both tracks
 * from the profile's record and the given inputs and joins the tails of their two hashes. The
 * contactless log calls the profile variant on the magstripe path and processApdu otherwise.
 */
package com.sylatix.mchipengine.f;

import android.util.Base64;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletprofile.TrackConstructionData;

import java.util.AbstractMap;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction {
    /**
     * Used only in the catch paths, to record why a zero-length id was returned.
     */
    private MChipLogger logger;
    /**
     * When false, every generator returns before reading its arguments, so they may then be null.
     */
    private boolean enabled;

    public processQrcTransaction(boolean enabled) {
        this.logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        this.enabled = enabled;
    }

    /**
     * In the contactless log the arguments are the profile value, the ATC and the cryptogram, so
     * the digest covers them in that order.
     */
    public final onWaitingForAuthenticationTimedOut processApdu(McbpCrypto2D crypto, onWaitingForAuthenticationTimedOut paddedNumber, onWaitingForAuthenticationTimedOut firstData, onWaitingForAuthenticationTimedOut secondData) {
        if (!this.enabled) {
            return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
        } else {
            return this.generateNestedId(crypto, paddedNumber, firstData, secondData);
        }
    }

    /**
     * Computes exactly what generateTransactionId computes for the same arguments.
     */
    public final onWaitingForAuthenticationTimedOut generateTransactionIdFallback(McbpCrypto2D crypto, onWaitingForAuthenticationTimedOut paddedNumber, onWaitingForAuthenticationTimedOut firstData, onWaitingForAuthenticationTimedOut secondData) {
        if (!this.enabled) {
            return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
        } else {
            return this.generateNestedId(crypto, paddedNumber, firstData, secondData);
        }
    }

    /**
     * The three inputs and the flag reach TrackDataBuilder unchanged; on the magstripe path the
     * log passes the CVC3, the ATC and the unpredictable number with flag false.
     */
    public final onWaitingForAuthenticationTimedOut generateTransactionIdFromProfile(com.sylatix.mchipengine.e.stopContactlessTransaction profile, McbpCrypto2D crypto, TrackConstructionData track1ConstructionData, TrackConstructionData track2ConstructionData, onWaitingForAuthenticationTimedOut firstInput, onWaitingForAuthenticationTimedOut secondInput, onWaitingForAuthenticationTimedOut thirdInput, boolean flag) {
        if (!this.enabled) {
            return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
        } else {
            onWaitingForAuthenticationTimedOut track1;
            onWaitingForAuthenticationTimedOut track2;
            try {
                // Tags 56 and 9F6B of record 1 in SFI 1 hold the track 1 and track 2 data
                if (false) {
                    throw (com.sylatix.mchipengine.b.processApdu) null;
                }
                // Keys are the byte carrier, whose equals and hashCode compare contents, so a tag
                // parsed from hex finds the stored entry.
                AbstractMap records = profile.stopContactlessTransaction((byte) 1, (byte) 1).processApdu();
                track1 = ((TlvObject) records.get(onWaitingForAuthenticationTimedOut.MChipEngine("56"))).getValue();
                track2 = ((TlvObject) records.get(onWaitingForAuthenticationTimedOut.MChipEngine("9F6B"))).getValue();
            } catch (com.sylatix.mchipengine.b.processApdu e) {
                this.logger.e("Error in reading profile track data during transaction id generation.");
                return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
            }

            byte[] track1Data;
            byte[] track2Data;
            try {
                // encode() supplies the track 1 bytes and decode() the track 2 bytes, each rebuilt
                // from the raw track value, its construction data and the dynamic inputs.
                com.sylatix.mchipengine.magstripe.track.TrackDataBuilder calculator = new com.sylatix.mchipengine.magstripe.track.TrackDataBuilder(track1, track1ConstructionData, track2, track2ConstructionData, firstInput, secondInput, thirdInput, flag);
                track1Data = calculator.encode().processQrcTransaction();
                track2Data = calculator.decode().processQrcTransaction();
            } catch (RuntimeException e) {
                this.logger.e("Error in calculating track construction data during transaction id generation.");
                return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
            }

            // The two sha256 calls sit outside both try blocks, so a failure here is not turned
            // into a zero-length id.
            byte[] track1Hash = crypto.sha256(track1Data);
            byte[] track2Hash = crypto.sha256(track2Data);
            // The id is the last 16 bytes of each hash, track 1 first
            byte[] transactionId = new byte[32];
            // A SHA-256 digest is 32 bytes, so length - 16 is 16. Bytes 16 to 31 of each hash are
            // copied.
            System.arraycopy(track1Hash, track1Hash.length - 16, transactionId, 0, 16);
            System.arraycopy(track2Hash, track2Hash.length - 16, transactionId, 16, 16);
            // The factory copies the array, so the returned value does not share transactionId.
            return onWaitingForAuthenticationTimedOut.processDsrp(transactionId);
        }
    }

    public final onWaitingForAuthenticationTimedOut generateIdFromEncoded(McbpCrypto2D crypto, onWaitingForAuthenticationTimedOut paddedNumber, onWaitingForAuthenticationTimedOut encodedData) {
        if (!this.enabled) {
            return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
        } else {
            try {
                // For example 1234FF gives bytes 12 34, which lead the hashed input.
                byte[] numberBytes = encodeHex(paddedNumber);

                // Flag 2 is Base64.NO_WRAP. Malformed input throws IllegalArgumentException, which
                // the RuntimeException handler turns into onWaitingForAuthenticationTimedOut.processQrcTransaction(0).
                byte[] decodedBytes = onWaitingForAuthenticationTimedOut.MChipEngine(onWaitingForAuthenticationTimedOut.processDsrp(Base64.decode(encodedData.processQrcTransaction(), 2)).processApdu()).processQrcTransaction();

                // The number comes first and the decoded data follows it. The digest depends on
                // this order.
                byte[] combined = new byte[numberBytes.length + decodedBytes.length];
                // With 2 number bytes and 5 decoded bytes, combined is 7 bytes and the decoded
                // part starts at index 2.
                System.arraycopy(numberBytes, 0, combined, 0, numberBytes.length);
                System.arraycopy(decodedBytes, 0, combined, numberBytes.length, decodedBytes.length);

                // The whole digest is returned, 32 bytes for SHA-256, rather than halves as in the
                // profile variant.
                return onWaitingForAuthenticationTimedOut.processDsrp(crypto.sha256(combined));
            } catch (RuntimeException e) {
                // The same handler covers the hex encoding, the Base64 decoding and the hashing,
                // so the log line does not say which stage failed.
                this.logger.e("Exception from crypto during transaction id generation.");
                return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
            }
        }
    }

    /**
     * The input grows by in-place appends on a copy of the encoded number: for example number
     * 1234FF, a 2-byte ATC and an 8-byte cryptogram give a 12-byte input. A null data value throws
     * NullPointerException, which the handler turns into a zero-length id.
     */
    public final onWaitingForAuthenticationTimedOut generateNestedId(McbpCrypto2D crypto, onWaitingForAuthenticationTimedOut paddedNumber, onWaitingForAuthenticationTimedOut firstData, onWaitingForAuthenticationTimedOut secondData) {
        if (!this.enabled) {
            return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
        } else {
            try {
                // The digest covers the encoded number, then firstData, then secondData. Changing
                // this order changes every id produced.
                return onWaitingForAuthenticationTimedOut.processDsrp(
                        crypto.sha256(onWaitingForAuthenticationTimedOut.processDsrp(
                                encodeHex(paddedNumber))
                                .MChipEngine(firstData.processQrcTransaction())
                                .MChipEngine(secondData.processQrcTransaction())
                                .processQrcTransaction()));
            } catch (RuntimeException e) {
                this.logger.e("Exception from crypto during transaction id generation.");
                return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
            }
        }
    }

    // Strips the 'F' padding from the hex value and pads it again with a single 'F' when the digit count is odd
    private static byte[] encodeHex(onWaitingForAuthenticationTimedOut value) {
        // Every uppercase F digit is removed, not only trailing ones. For example, hex 12345F
        // gives 12345, which is padded back to 12345F (3 bytes), and 1234FF gives 1234 (2 bytes).
        String digits = value.processApdu().replaceAll("F", "");
        // Padding with F keeps the digits left-aligned, since the hex parser would otherwise
        // prepend 0: 12345 becomes 12345F and parses to 12 34 5F. No digits left gives an empty
        // array.
        return onWaitingForAuthenticationTimedOut.MChipEngine(digits.length() % 2 != 0 ? digits + "F" : digits).processQrcTransaction();
    }
}
