/*
 * Exposes a contactless card profile to the QR-code payment flow by answering QrcData getters from
 * three sources held since construction: the ContactlessPaymentData object, a list of TLV maps
 * parsed from its records, and the qrcString. Record-backed getters delegate to
 * QrcDataBuilder.lookupTlvBytes, which returns the first matching tag across the record maps.
 * FCI-backed getters reparse the payment FCI on every call and walk nested templates starting at
 * A5. They return null when a level is missing or when one of the listed exceptions is thrown. The
 * UMD policy depends on profileVersion.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.QrcData;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.utils.Utils;

import java.util.ArrayList;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ContactlessQrcData implements QrcData {
   private CvmModel cvmModel;
   private ContactlessPaymentData paymentData;
   private ProfileVersion profileVersion;
   /**
    * Read only by getLast4DigitsOfPan.
    */
   private String qrcString;
   /**
    * Holds one LinkedHashMap of tag to TlvObject per record, in record order, as built by
    * QrcDataBuilder.createQrcData. Nothing here modifies it, so record getters give the same
    * result on every call.
    */
   private ArrayList tlvList;

   /**
    * Stores the references as given, without null checks. A null paymentData only fails later,
    * when an AID, GPO, FCI, issuer data or UMD getter calls into it.
    */
   public ContactlessQrcData(ContactlessPaymentData paymentData, String qrcString, ArrayList tlvList, CvmModel cvmModel, ProfileVersion profileVersion) {
      this.paymentData = paymentData;
      this.qrcString = qrcString;
      this.tlvList = tlvList;
      this.cvmModel = cvmModel;
      this.profileVersion = profileVersion;
   }

   @Override
   public final byte[] getAid() {
      return this.paymentData.getAid();
   }

   @Override
   public final byte[] getAip() {
      byte[] gpoResponse = this.paymentData.getGpoResponse();
      byte[] aip;
      // The response must be longer than six bytes, and indexes 4 and 5 are read. A 7-byte
      // response r yields {r[4], r[5]}. A null response, or one of exactly 6 bytes, returns null.
      if(gpoResponse != null && gpoResponse.length > 6) {
         byte aipFirstByte = gpoResponse[4];
         aip = new byte[]{aipFirstByte, gpoResponse[5]};
      } else {
         aip = null;
      }

      return aip;
   }

   @Override
   public final byte[] getApplicationEffectiveDate() {
      // The first record map in list order that holds tag 5F25 wins. Returns null if no record
      // holds it.
      return QrcDataBuilder.lookupTlvBytes(this.tlvList, "5F25");
   }

   @Override
   public final byte[] getApplicationLabel() {
      byte[] fci;
      byte[] fciValue;
      try {
         fci = this.paymentData.getPaymentFci();
         // The whole FCI is read as one outer TLV, and its value is reparsed from offset 0 into a
         // tag map. This happens on each call, and nothing is cached.
         fciValue = TlvObject.parseBytes(fci).getValue().processQrcTransaction();

         onWaitingForAuthenticationTimedOut tag = onWaitingForAuthenticationTimedOut.MChipEngine("A5");
         TlvObject tlv = (TlvObject)TlvObject.parseMultipleTlvsFromBytes(fciValue, 0).get(tag);
         // Only the A5 entry is descended into. If A5 is missing, the result is null and no other
         // top-level tag is searched.
         if(tlv == null) {
            return null;
         } else {
            tag = onWaitingForAuthenticationTimedOut.MChipEngine("50");
            // Tag 50 is looked up only among the direct children of A5. For example, FCI{A5{50
            // ...}} returns the value bytes of 50.
            tlv = (TlvObject)TlvObject.parseMultipleTlvsFromBytes(tlv.getValue(), 0).get(tag);
            if(tlv == null) {
               return null;
            } else {
               fci = tlv.getValue().processQrcTransaction();
               return fci;
            }
         }
      } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
         return null;
      }
   }

   @Override
   public final byte[] getApplicationVersionNumber() {
      // Returns a fixed value built from the text 0010, independent of the payment data and the
      // records.
      return onWaitingForAuthenticationTimedOut.MChipEngine("0010").processQrcTransaction();
   }

   @Override
   public final CvmModel getCvmModel() {
      return this.cvmModel;
   }

   @Override
   public final byte[] getDeclineConditions() {
      return null;
   }

   @Override
   public final byte[] getDomainIdentifier() {
      return null;
   }

   @Override
   public final byte[] getExpirationDate() {
      return QrcDataBuilder.lookupTlvBytes(this.tlvList, "5F24");
   }

   @Override
   public final byte[] getIssuerApplicationData() {
      return this.paymentData.getIssuerApplicationData();
   }

   @Override
   public final byte[] getIssuerUrl() {
      return null;
   }

   @Override
   public final byte[] getLanguagePreference() {
      byte[] fci;
      byte[] fciValue;
      try {
         fci = this.paymentData.getPaymentFci();
         // Uses the same two-level walk as getApplicationLabel, with 5F2D instead of 50 as the
         // child looked up under A5.
         fciValue = TlvObject.parseBytes(fci).getValue().processQrcTransaction();

         onWaitingForAuthenticationTimedOut tag = onWaitingForAuthenticationTimedOut.MChipEngine("A5");
         TlvObject tlv = (TlvObject)TlvObject.parseMultipleTlvsFromBytes(fciValue, 0).get(tag);
         if(tlv == null) {
            return null;
         } else {
            tag = onWaitingForAuthenticationTimedOut.MChipEngine("5F2D");
            tlv = (TlvObject)TlvObject.parseMultipleTlvsFromBytes(tlv.getValue(), 0).get(tag);
            if(tlv == null) {
               return null;
            } else {
               fci = tlv.getValue().processQrcTransaction();
               return fci;
            }
         }
      } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
         return null;
      }
   }

   @Override
   public final byte[] getLast4DigitsOfPan() {
      // Utils takes the last four digits from qrcString. They are then passed through the same
      // MChipEngine and processQrcTransaction pair that the tag getters use.
      onWaitingForAuthenticationTimedOut lastDigits = onWaitingForAuthenticationTimedOut.MChipEngine(Utils.getLastFourDigitOfDevicePan(this.qrcString));
      return lastDigits.processQrcTransaction();
   }

   @Override
   public final byte[] getPanSequenceNumber() {
      return QrcDataBuilder.lookupTlvBytes(this.tlvList, "5F34");
   }

   @Override
   public final byte[] getPar() {
      return QrcDataBuilder.lookupTlvBytes(this.tlvList, "9F24");
   }

   @Override
   public final byte[] getThirdPartyData() {
      byte[] fci;
      byte[] fciValue;
      try {
         fci = this.paymentData.getPaymentFci();
         // Walks three levels: A5, then BF0C among A5's children, then 9F6E among BF0C's children.
         // A miss at any level returns null.
         fciValue = TlvObject.parseBytes(fci).getValue().processQrcTransaction();

         onWaitingForAuthenticationTimedOut tag = onWaitingForAuthenticationTimedOut.MChipEngine("A5");
         TlvObject tlv = (TlvObject)TlvObject.parseMultipleTlvsFromBytes(fciValue, 0).get(tag);
         if(tlv == null) {
            return null;
         } else {
            tag = onWaitingForAuthenticationTimedOut.MChipEngine("BF0C");
            tlv = (TlvObject)TlvObject.parseMultipleTlvsFromBytes(tlv.getValue(), 0).get(tag);
            if(tlv == null) {
               return null;
            } else {
               tag = onWaitingForAuthenticationTimedOut.MChipEngine("9F6E");
               tlv = (TlvObject)TlvObject.parseMultipleTlvsFromBytes(tlv.getValue(), 0).get(tag);
               if(tlv == null) {
                  return null;
               } else {
                  fciValue = tlv.getValue().processQrcTransaction();
                  return fciValue;
               }
            }
         }
      } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
         return null;
      }
   }

   @Override
   public final byte[] getTokenRequestorId() {
      return null;
   }

   @Override
   public final byte[] getTrack2EquivalentData() {
      // Like the other record getters, this returns the value of tag 57 from the first record that
      // has it.
      return QrcDataBuilder.lookupTlvBytes(this.tlvList, "57");
   }

   @Override
   public final UmdGeneration getUmdGeneration() {
      UmdGeneration umdGeneration;
      // V1 profiles ignore the payment data's setting and always get ALWAYS_GENERATE_VALID_UMD.
      if(this.profileVersion == ProfileVersion.V1) {
         umdGeneration = UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
      } else {
         // Other versions map the payment data's value case by case. If that value is null, the
         // switch throws a NullPointerException.
         switch(this.paymentData.getUmdGeneration()) {
         case ALWAYS_GENERATE_RANDOM_UMD:
            umdGeneration = UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD;
            break;
         case ALWAYS_GENERATE_VALID_UMD:
            umdGeneration = UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
            break;
         case GENERATE_VALID_UMD_ON_CDCVM:
            umdGeneration = UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
            break;
         // Any value not listed falls back to GENERATE_VALID_UMD_ON_CDCVM.
         default:
            umdGeneration = UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
         }
      }

      return umdGeneration;
   }

   @Override
   public final boolean isQrcDataValid() {
      return true;
   }
}
