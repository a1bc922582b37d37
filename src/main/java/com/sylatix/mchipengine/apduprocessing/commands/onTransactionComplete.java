/*
 * Handles one kind of command APDU. MChipEngine(byte[]) wraps raw bytes as a
 * ReadRecordCommandApdu, and stopContactlessTransaction() takes the record number from P1 and the
 * SFI from that command, fetches the record through the transaction context, and builds a response
 * from the record's parts. The constructor passes the inherited methods a list of P2 bytes and a
 * list holding SELECTED and INITIATED. When the class loads, the static block hands it with byte
 * -78 to processQrcTransaction.processDsrp.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public class onTransactionComplete extends MChipEngine
{

    public onTransactionComplete()
    {
        super();
        this.processQrcTransaction((byte) 0x00);
        this.processApdu();
        // Collects 32 bytes: 0x04, 0x0C, 0x14 and so on up to 0xFC. The (byte) cast wraps values
        // of 0x80 and above to negatives, so 0x84 is stored as -124.
        final ArrayList<Byte> _psdtoc = new ArrayList<Byte>();
        // P2 values whose low three bits are 100b; the SFI sits in the upper five bits
        for (int i = 0x00; i <= 0xff; i++)
        {
            if ((i & 0x07) == 0x04)
            {
                _psdtoc.add((byte) i);
            }
        }
        this.processDsrp(_psdtoc);
        this.processDsrp();
        this.stopContactlessTransaction(new onTransactionComplete$4(this));

    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.processDsrp MChipEngine(byte[] byteArray)
    {
        return new ReadRecordCommandApdu(byteArray);
    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.MChipEngine stopContactlessTransaction()
    {
        // Throws ClassCastException if the stored command is of any other type.
        ReadRecordCommandApdu psdtoc = (ReadRecordCommandApdu) this.processQrcTransaction_2;

        // The (byte) cast keeps only the low 8 bits of P1.
        byte recordNumber = (byte) psdtoc.getP1();
        byte sfi = psdtoc.getSfiNumber();
        MChipEngine_2.d("Record number %02X, SFI %02X", recordNumber, sfi);
        final com.sylatix.mchipengine.f.a.processApdu transactionContext =
                (com.sylatix.mchipengine.f.a.processApdu) this.processDsrp_3.processApdu();
        final com.sylatix.mchipengine.e.processApdu record =
                transactionContext.d().processQrcTransaction()
                .stopContactlessTransaction(recordNumber, sfi);
        MChipEngine_2.d("Record value: %s", record);
        final com.sylatix.mchipengine.apduprocessing.b.stopContactlessTransaction res
                = new com.sylatix.mchipengine.apduprocessing.b.stopContactlessTransaction();
        // Both branches pass the same three record values to the response in the same order. The
        // only difference is that the else branch first hands a non-null processQrcTransaction()
        // list to the transaction context.
        if (record.stopContactlessTransaction())
        {
            List<DolEntry> ddol = record.MChipEngine();
            res.processDsrp(
                    record.processApdu(),
                    ddol,
                    record.processQrcTransaction());
        }
        else
        {
            final List<DolEntry> ddol = record.processQrcTransaction();
            // A null list is not stored in the context, but it is still passed on to the response
            // below.
            if (ddol != null)
            {
                transactionContext.MChipEngine(ddol);
            }
            res.processDsrp(
                    record.processApdu(),
                    record.MChipEngine(),
                    ddol);
        }
        return res;
    }
    
    static {com.sylatix.mchipengine.apduprocessing.processQrcTransaction.processDsrp((byte) -78, onTransactionComplete.class);        
    }
}
