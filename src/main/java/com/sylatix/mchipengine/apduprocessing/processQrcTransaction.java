package com.sylatix.mchipengine.apduprocessing;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.HashMap;

/**
 * The contactless command registry: each command handler registers its class for its INS in its
 * own static block, and the processor asks here for a new handler for each C-APDU.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction {
    private static final HashMap<Byte, Class<? extends com.sylatix.mchipengine.apduprocessing.commands.MChipEngine>> handlers = new HashMap<>();

    static {
        // Loading a handler class runs its static block, which registers it here.
        Class<?>[] commands = {com.sylatix.mchipengine.apduprocessing.commands.onTransactionProcessingFinished.class,
                com.sylatix.mchipengine.apduprocessing.commands.initCommandHandlers.class,
                com.sylatix.mchipengine.apduprocessing.commands.onTransactionComplete.class,
                com.sylatix.mchipengine.apduprocessing.commands.onNotReceivedApduWithinTimeLimit.class,
                com.sylatix.mchipengine.apduprocessing.commands.onTransactionErrorAsync.class};
        for (Class<?> command : commands) {
            try {
                Class.forName(command.getName(), true, command.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private processQrcTransaction() {
    }

    /** Registers the handler class of the command with this INS. */
    public static void processDsrp(byte ins, Class<? extends com.sylatix.mchipengine.apduprocessing.commands.MChipEngine> handler) {
        handlers.put(ins, handler);
    }

    /** A new handler for the command with this INS, or null when no command has it. */
    public static com.sylatix.mchipengine.apduprocessing.commands.MChipEngine MChipEngine(byte ins) {
        Class<? extends com.sylatix.mchipengine.apduprocessing.commands.MChipEngine> handler = handlers.get(ins);
        if (handler == null) {
            return null;
        }
        try {
            return handler.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
