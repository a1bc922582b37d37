/*
 * Exposes a digitized card's common profile data to the payment engine by reading through a shared
 * DigitizedCardProfile2. Each method checks the card's profile version first. V1 cards take their
 * account and product type from the profile mapping defaults and always require a transaction ID.
 * Later versions read or translate the card's own wallet data.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletprofile.CommonData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class CardCommonData implements CommonData {
    
    /**
     * Read on every call and never cached, so results follow the current state of the profile's
     * card and mapping.
     */
    private com.sylatix.mpsdk.implementation.DigitizedCardProfile2 profile;
    
    public CardCommonData(com.sylatix.mpsdk.implementation.DigitizedCardProfile2 profile) {
        this.profile = profile;
    }
    
    @Override
    public final AccountType getAccountType() {
        AccountType accountType;
        // For V1 cards the mapping defaults decide the account type, so every V1 card sharing one
        // mapping reports the same type.
        if (this.profile.card.getVersion() == ProfileVersion.V1) {
            accountType = this.profile.profileMapping.getAccountType();
            return accountType;
        } else {
            // Map the card's own account type onto the engine's account type
            switch (this.profile.card.getWalletData().getAccountType()) {
                case CREDIT:
                    return AccountType.CREDIT;
                case DEBIT:
                    return AccountType.DEBIT;
                // Any other card account type falls back to UNKNOWN instead of failing.
                default:
                    return AccountType.UNKNOWN;
            }
        }
    }
    
    @Override
    public final byte[] getCardCountryCode() {
        return this.profile.card.getCardCountryCode();
    }
    
    @Override
    public final byte[] getPan() {
        byte[] pan;
        pan = this.profile.card.getPan();
        return pan;
    }
    
    @Override
    public final ProductType getProductType() {
        ProductType productType;
        if (this.profile.card.getVersion() == ProfileVersion.V1) {
            productType = this.profile.profileMapping.getProductType();
            return productType;
        } else {
            // Map the card's own product type onto the engine's product type
            switch (this.profile.card.getWalletData().getProductType()) {
                case COMMERCIAL:
                    return ProductType.COMMERCIAL;
                case CREDIT:
                    return ProductType.CREDIT;
                case DEBIT:
                    return ProductType.DEBIT;
                case PREPAID:
                    return ProductType.PREPAID;
                // A card product type with no case here, for example, is reported as UNKNOWN.
                default:
                    return ProductType.UNKNOWN;
            }
        }
    }
    
    @Override
    public final boolean isTransactionIdRequired() {
        // V1 profiles report that an ID is required whatever the card says; only later versions
        // defer to the card.
        if (this.profile.card.getVersion() == ProfileVersion.V1) {
            return true;
        }
        return this.profile.card.isTransactionIdRequired();
    }
    
}
