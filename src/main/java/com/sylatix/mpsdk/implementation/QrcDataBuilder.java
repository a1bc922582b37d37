/*
 * Builds a QrcData view from contactless payment data by parsing each record once up front and
 * answering record-tag queries from those parsed maps. createQrcData turns every record into a
 * LinkedHashMap of tag to TlvObject. It passes the resulting list to ContactlessQrcData, whose
 * getters call back into lookupTlvBytes. Lookup scans linearly, first in record order, then in tag
 * insertion order.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletprofile.QrcData;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class QrcDataBuilder {
   private static LogUtils logger = DataUtils.createLogger(QrcDataBuilder.class, new StringBuilder("SDK | "));

   // Accessor used by ContactlessQrcData
   static byte[] lookupTlvBytes(ArrayList<LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject>> tlvMaps, String tag) {
      return findTlvValue(tlvMaps, tag);
   }

   /**
    * Returns null for null payment data, or when any record fails to parse, so a partly parsed
    * profile is never returned. An empty record list yields an object whose record getters all
    * return null.
    */
   public static QrcData createQrcData(String qrcString, ContactlessPaymentData contactlessPaymentData, ProfileVersion profileVersion, CvmModel cvmModel) {
      if(contactlessPaymentData == null) {
         return null;
      } else {
         List<Records> recordsList = contactlessPaymentData.getRecords();
         ArrayList recordTlvs = new ArrayList();
         Iterator recordIterator = recordsList.iterator();

         while(true) {
            if(!recordIterator.hasNext()) {
               return new ContactlessQrcData(contactlessPaymentData, qrcString, recordTlvs, cvmModel, profileVersion);
            }

            Records records = (Records)recordIterator.next();

            try {
               // Each record value is read as one outer TLV whose value holds the record's fields,
               // parsed from offset 0. For example, records R1 and R2 give a list of two maps in
               // that order.
               LinkedHashMap recordTlvMap = TlvObject.parseMultipleTlvsFromBytes(TlvObject.parseBytes(records.getRecordValue()).getValue(), 0);
               recordTlvs.add(recordTlvMap);
            } catch (com.sylatix.mchipengine.emvtags.d.MChipEngine | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction | com.sylatix.mchipengine.emvtags.d.processQrcTransaction e) {
               return null;
            }
         }
      }
   }

   // Returns the value of the first TLV whose tag matches the given hex tag
   private static byte[] findTlvValue(ArrayList<LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject>> tlvMaps, String tag) {
      // The outer loop follows record order, and LinkedHashMap keeps parse order. So if two
      // records both hold 5F24, the earlier record's value is returned.
      for (LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> tlvMap : tlvMaps) {
         for (Map.Entry<onWaitingForAuthenticationTimedOut, TlvObject> entry : tlvMap.entrySet()) {
            // Matching uses String.equals on the key's processApdu() text, so it is exact and
            // case-sensitive. Callers must write the tag in that same form, for example 5F24.
            if (entry.getKey().processApdu().equals(tag)) {
               return entry.getValue().getValue().processQrcTransaction();
            }
         }
      }

      return null;
   }
}
