/*
 * Static logging front end that tags each line with the caller's simple class name, or a given
 * string, and forwards it to one shared WulMcbpLogger. init or getMcbpLogger must run first to
 * create that logger and set its tag. begin and end use the logger without a null check or
 * try/catch, while d and e swallow any exception. d routes prefixed messages to begin or end, so
 * traced sections get BEGIN and END markers.
 */
package com.sylatix.mpsdk.walletusabilitylayer.log;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class WLog {
   private static final String MPSDK_TAG = "MPSDK | WUL";
   @SuppressLint({"StaticFieldLeak"})
   private static WulMcbpLogger sLogger;
   private static final String WUL_TAG = "WL";

   public static void begin(Object source, String message) {
      sLogger.i("MPSDK | WUL | BEGIN | " + getTag(source, false) + message);
   }

   public static void d(Object source, String message) {
      try {
         if ("release".equals("debug")) {
            getTag(source, true);
            if (sLogger != null) {
               // "**** " and "#### " prefixes mark the begin and end of a traced section
               if (message != null && message.startsWith("**** ")) {
                  begin(source, message.replace("**** ", ""));
                  return;
               }

               if (message != null && message.startsWith("#### ")) {
                  end(source, message.replace("#### ", ""));
                  return;
               }

               sLogger.i("MPSDK | WUL | " + getTag(source, false) + message);
            }
         }

      } catch (Exception ignored) {
      }
   }

   public static void e(Object source, String message, Exception exception) {
      try {
         if ("release".equals("debug")) {
            getTag(source, true);
            sLogger.e(exception, "MPSDK | WUL | " + getTag(source, false) + message);
            exception.printStackTrace();
         }

      } catch (Exception ignored) {
      }
   }

   public static void end(Object source, String message) {
      sLogger.i("MPSDK | WUL | END | " + getTag(source, false) + message);
   }

   public static WulMcbpLogger getMcbpLogger(Context context) {
      init(context, "WUL");
      return sLogger;
   }

   // Outside debug builds the value is hidden and only the owner's class name is returned
   public static String getString(Object source, String value) {
      if ("release".equals("debug")) {
         return value;
      } else {
         return source != null ? source.getClass().getSimpleName() : "null";
      }
   }

   /**
    * Builds "[Name] ", optionally prefixed with "WL-". A String source is used as the name itself,
    * so "Pay" gives "[Pay] "; any other source gives its simple class name, and a null source
    * throws NullPointerException.
    */
   private static String getTag(Object source, boolean withPrefix) {
      StringBuilder builder = new StringBuilder();
      String prefix;
      if (withPrefix) {
         prefix = "WL-";
      } else {
         prefix = "";
      }

      StringBuilder tagBuilder = builder.append(prefix).append("[");
      String name;
      if (source instanceof String) {
         name = (String)source;
      } else {
         name = source.getClass().getSimpleName();
      }

      return tagBuilder.append(name).append("] ").toString();
   }

   public static void init(Context context, Object source) {
      // Keeps the first logger, so the context passed to later calls is ignored and only the tag
      // changes.
      if (sLogger == null) {
         sLogger = new WulMcbpLogger(context);
      }

      String tag;
      if (source instanceof String) {
         tag = (String)source;
      } else {
         tag = source.getClass().getSimpleName();
      }

      sLogger.setTag(tag);
   }
}
