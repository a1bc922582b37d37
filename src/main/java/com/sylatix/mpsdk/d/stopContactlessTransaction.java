package com.sylatix.mpsdk.d;

import android.graphics.Color;
import android.view.View;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncident;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentReasonCode;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.text.cipher.CipherState;

import java.security.GeneralSecurityException;
import java.util.Arrays;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class stopContactlessTransaction implements SecurityIncident {
    // state and counter drive the opaque branch predicates below
    private static int state = 0;
    public static ChangeQuickRedirect 支;
    private static int counter = 1;
    // Lookup table and row width of the string cipher used by decode
    private static char[] alphabet = {};
    private static char radix = '\u0005';
    private SecurityIncidentService incidentService;
    private String reason;
    private String lastInput;
    private LogUtils logger;
    private DatabaseCrypto databaseCrypto;

    public stopContactlessTransaction(DatabaseCrypto databaseCrypto, SecurityIncidentService securityIncidentService) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode patchProxy = PatchProxy.proxy(redirect, "", new Object[]{databaseCrypto, securityIncidentService});
            if (patchProxy != null) {
                patchProxy.afterSuper(this);
                return;
            }
        }
        this.logger = LogUtils.getInstance("");
        this.incidentService = securityIncidentService;
        this.databaseCrypto = databaseCrypto;
    }

    private void reportIncident() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "", void.class).isSupported) {
            return;
        }
        int next = counter + 1;
        state = next % 128;
        if (next % 2 == 0) {
            this.incidentService.onSecurityIncident(this);
            counter = (state + 9) % 128;
            return;
        }
        this.incidentService.onSecurityIncident(this);
        throw null;
    }

    // Decodes an obfuscated string with a pair cipher over the alphabet table and stores it in out[0]
    private static void decode(byte shift, int length, String encoded, Object[] out) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[9];
            args[0] = shift;
            args[4] = byte.class;
            args[1] = length;
            args[5] = int.class;
            args[2] = encoded;
            args[6] = String.class;
            args[3] = out;
            args[7] = Object[].class;
            args[8] = void.class;
            if (PatchProxy.proxy(args, null, redirect, "").isSupported) {
                return;
            }
        }
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (CipherState.lock) {
            char[] table = alphabet;
            char width = radix;
            char[] result = new char[length];
            int pairedLength = length;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                result[pairedLength] = (char) (source[pairedLength] - shift);
            }

            if (pairedLength > 1) {
                CipherState.index = 0;

                while (true) {
                    int index = CipherState.index;
                    if (index >= pairedLength) {
                        break;
                    }

                    CipherState.first = source[index];
                    CipherState.second = source[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        result[CipherState.index] = (char) (CipherState.first - shift);
                        result[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
                            CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            result[CipherState.index] = table[firstPosition];
                            result[CipherState.index + 1] = table[secondPosition];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
                            CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            result[CipherState.index] = table[firstPosition];
                            result[CipherState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = CipherState.firstRow * width + CipherState.secondColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.firstColumn;
                            result[CipherState.index] = table[firstPosition];
                            result[CipherState.index + 1] = table[secondPosition];
                        }
                    }

                    CipherState.index += 2;
                }
            }

            for (int i = 0; i < length; ++i) {
                result[i] ^= '\u359a';
            }

            decoded = new String(result);
        }

        out[0] = decoded;
    }

    private void setReason(String reason) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(reason, this, redirect, "", String.class, void.class).isSupported) {
            return;
        }
        int next = counter + 125;
        state = next % 128;
        boolean odd = next % 2 != 0;
        this.reason = reason;
        if (odd) {
            throw null;
        }
    }

    // Returns true when the generated MAC does not match the expected one
    private boolean checkMac(String identifier, byte[] expectedMac, byte[] data) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = identifier;
            args[3] = String.class;
            args[1] = expectedMac;
            args[4] = byte[].class;
            args[2] = data;
            args[5] = byte[].class;
            args[6] = boolean.class;
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }

        this.lastInput = identifier;
        byte[] mac = this.generateMac(data);
        if (mac != null) {
            state = (counter + 17) % 128;
            ByteArray.of(mac).toHexString();
        }

        ByteArray.of(expectedMac).toHexString();
        if (!Arrays.equals(expectedMac, mac)) {
            return true;
        }

        int next = counter + 51;
        state = next % 128;
        if (next % 2 == 0) {
            return false;
        }
        throw null;
    }

    public final boolean verifyMac(String identifier, byte[] expectedMac, byte[] data) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            Object[] args = new Object[7];
            args[0] = identifier;
            args[3] = String.class;
            args[1] = expectedMac;
            args[4] = byte[].class;
            args[2] = data;
            args[5] = byte[].class;
            args[6] = boolean.class;
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "");
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }

        int next = counter + 7;
        state = next % 128;
        checked:
        {
            if (next % 2 != 0) {
                boolean hasService = hasIncidentService();
                // Always throws ArithmeticException
                int trap = 64 / 0;
                if (hasService) {
                    break checked;
                }
            } else if (hasIncidentService()) {
                break checked;
            }

            int current = state;
            int step = current + 35;
            counter = step % 128;
            boolean result = step % 2 == 0;
            current += 61;
            counter = current % 128;
            if (current % 2 == 0) {
                // Always throws ArithmeticException
                int trap = 69 / 0;
            }
            return result;
        }

        if (this.checkMac(identifier, expectedMac, data)) {
            byte shift = (byte) (27 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            int length = Color.red(0) + 39;
            Object[] decoded = new Object[1];
            decode(shift, length, "", decoded);
            this.setReason(((String) decoded[0]).intern());
            this.reportIncident();
            return true;
        }
        return false;
    }

    public final byte[] generateMac(byte[] data) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(data, this, redirect, "", byte[].class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        state = (counter + 13) % 128;
        byte[] mac = new byte[0];
        try {
            mac = this.databaseCrypto.generateMac(data);
        } catch (GeneralSecurityException e) {
            Object[] decoded = new Object[1];
            decode((byte) (View.getDefaultSize(0, 0) + 47), 53 - Color.blue(0), "", decoded);
            this.setReason(((String) decoded[0]).intern());
            this.reportIncident();
        }

        int next = state + 21;
        counter = next % 128;
        if (next % 2 == 0) {
            // Always throws ArithmeticException
            int trap = 8 / 0;
        }
        return mac;
    }

    @Override
    public final String getReason() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }

        int current = counter;
        int next = current + 39;
        state = next % 128;
        if (next % 2 == 0) {
            String reason = this.reason;
            current += 111;
            state = current % 128;
            return reason;
        }
        throw null;
    }

    @Override
    public final SecurityIncidentReasonCode getReasonCode() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "", SecurityIncidentReasonCode.class);
            if (result.isSupported) {
                return (SecurityIncidentReasonCode) result.result;
            }
        }

        int next = counter + 29;
        state = next % 128;
        if (next % 2 == 0) {
            return SecurityIncidentReasonCode.DATABASE_TAMPER_DETECTED;
        }
        // Always throws ArithmeticException
        int trap = 23 / 0;
        return SecurityIncidentReasonCode.DATABASE_TAMPER_DETECTED;
    }

    public final boolean hasIncidentService() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "", boolean.class);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }

        int current = state;
        counter = (current + 115) % 128;
        if (this.incidentService == null) {
            counter = (current + 89) % 128;
            return false;
        }
        return true;
    }
}
