package com.sylatix.mchipengine.transaction;

import android.util.Base64;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.exceptions.ProfileReadException;
import com.sylatix.mchipengine.transaction.track.TrackDataCalculator;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.LogUtils;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.model.CardProfile;
import com.sylatix.upgrade.profile.TrackConstructionData;

import java.util.AbstractMap;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TransactionIdGenerator {
    private MChipLogger logger;
    private boolean enabled;

    public TransactionIdGenerator(boolean enabled) {
        this.logger = LogUtils.getLogger();
        this.enabled = enabled;
    }

    public final ByteArray generateTransactionId(McbpCrypto2D crypto, ByteArray paddedNumber, ByteArray firstData, ByteArray secondData) {
        if (!this.enabled) {
            return ByteArray.of(0);
        } else {
            return this.generateNestedId(crypto, paddedNumber, firstData, secondData);
        }
    }

    /**
     * Computes exactly what generateTransactionId computes for the same arguments.
     */
    public final ByteArray generateTransactionIdFallback(McbpCrypto2D crypto, ByteArray paddedNumber, ByteArray firstData, ByteArray secondData) {
        if (!this.enabled) {
            return ByteArray.of(0);
        } else {
            return this.generateNestedId(crypto, paddedNumber, firstData, secondData);
        }
    }

    public final ByteArray generateTransactionIdFromProfile(CardProfile profile, McbpCrypto2D crypto, TrackConstructionData track1ConstructionData, TrackConstructionData track2ConstructionData, ByteArray firstInput, ByteArray secondInput, ByteArray thirdInput, boolean flag) {
        if (!this.enabled) {
            return ByteArray.of(0);
        } else {
            ByteArray track1;
            ByteArray track2;
            try {
                // Tags 56 and 9F6B of record 1 in SFI 1 hold the track 1 and track 2 data
                AbstractMap records = profile.getRecords().getRecord((byte) 1, (byte) 1).getTlvMap();
                track1 = ((TlvObject) records.get(ByteArray.fromHexString("56"))).getValue();
                track2 = ((TlvObject) records.get(ByteArray.fromHexString("9F6B"))).getValue();
            } catch (ProfileReadException e) {
                this.logger.e("Error in reading profile track data during transaction id generation.");
                return ByteArray.of(0);
            }

            byte[] track1Data;
            byte[] track2Data;
            try {
                TrackDataCalculator calculator = new TrackDataCalculator(track1, track1ConstructionData, track2, track2ConstructionData, firstInput, secondInput, thirdInput, flag);
                track1Data = calculator.getTrack1Data().getBytes();
                track2Data = calculator.getTrack2Data().getBytes();
            } catch (RuntimeException e) {
                this.logger.e("Error in calculating track construction data during transaction id generation.");
                return ByteArray.of(0);
            }

            byte[] track1Hash = crypto.sha256(track1Data);
            byte[] track2Hash = crypto.sha256(track2Data);
            // The id is the last 16 bytes of each hash, track 1 first
            byte[] transactionId = new byte[32];
            // A SHA-256 digest is 32 bytes, so length - 16 is 16. Bytes 16 to 31 of each hash are
            // copied.
            System.arraycopy(track1Hash, track1Hash.length - 16, transactionId, 0, 16);
            System.arraycopy(track2Hash, track2Hash.length - 16, transactionId, 16, 16);
            return ByteArray.of(transactionId);
        }
    }

    public final ByteArray generateIdFromEncoded(McbpCrypto2D crypto, ByteArray paddedNumber, ByteArray encodedData) {
        if (!this.enabled) {
            return ByteArray.of(0);
        } else {
            try {
                byte[] numberBytes = encodeHex(paddedNumber);

                // Flag 2 is Base64.NO_WRAP. Malformed input throws IllegalArgumentException, which
                // the RuntimeException handler turns into ByteArray.of(0).
                byte[] decodedBytes = ByteArray.fromHexString(ByteArray.of(Base64.decode(encodedData.getBytes(), 2)).toHexString()).getBytes();

                // The number comes first and the decoded data follows it. The digest depends on
                // this order.
                byte[] combined = new byte[numberBytes.length + decodedBytes.length];
                System.arraycopy(numberBytes, 0, combined, 0, numberBytes.length);
                System.arraycopy(decodedBytes, 0, combined, numberBytes.length, decodedBytes.length);

                return ByteArray.of(crypto.sha256(combined));
            } catch (RuntimeException e) {
                this.logger.e("Exception from crypto during transaction id generation.");
                return ByteArray.of(0);
            }
        }
    }

    public final ByteArray generateNestedId(McbpCrypto2D crypto, ByteArray paddedNumber, ByteArray firstData, ByteArray secondData) {
        if (!this.enabled) {
            return ByteArray.of(0);
        } else {
            try {
                // The digest covers the encoded number, then firstData, then secondData. Changing
                // this order changes every id produced.
                return ByteArray.of(
                        crypto.sha256(ByteArray.of(
                                encodeHex(paddedNumber))
                                .append(firstData.getBytes())
                                .append(secondData.getBytes())
                                .getBytes()));
            } catch (RuntimeException e) {
                this.logger.e("Exception from crypto during transaction id generation.");
                return ByteArray.of(0);
            }
        }
    }

    // Strips the 'F' padding from the hex value and pads it again with a single 'F' when the digit count is odd
    private static byte[] encodeHex(ByteArray value) {
        // Every uppercase F digit is removed, not only trailing ones. For example, hex 12345F
        // gives 12345, which is padded back to 12345F (3 bytes), and 1234FF gives 1234 (2 bytes).
        String digits = value.toHexString().replaceAll("F", "");
        return ByteArray.fromHexString(digits.length() % 2 != 0 ? digits + "F" : digits).getBytes();
    }
}
