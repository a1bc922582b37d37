package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * This class holds the Mastercard remote management API response.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CmsDApiResponse {

	/** Hot-patch redirect; when set, calls may be handled by a patch instead. */
	public static ChangeQuickRedirect changeQuickRedirect;

	/** Error description returned by server. */
	@JSON(name = "errorDescription")
	private String errorDescription;

	/** Error code returned by server. */
	@JSON(name = "errorCode")
	private String errorCode;

	/** Encrypted response message returned by server. */
	@JSON(name = "encryptedData")
	private String encryptedData;

	private LogUtils mLogUtils;

	/**
	 * Constructor.
	 */
	public CmsDApiResponse() {
		super();
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null) {
			// When a patch supplies constructor code, it runs after super() and the constructor
			// returns early, so mLogUtils below is left null.
			ConstructorCode code = PatchProxy.proxy(redirect, "0");
			if (code != null) {
				code.afterSuper(this);
				return;
			}
		}
		mLogUtils = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
	}

	/**
	 * Create a CmsDApiResponse instance from JSON bytes.
	 * 
	 * @param pJson the JSON bytes
	 * @return the created object
	 */
	public static CmsDApiResponse valueOf(byte[] pJson) {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null) {
			// A patch result is used only when isSupported is true. Otherwise the local logic
			// below runs, and every method here follows this pattern.
			PatchProxyResult result = PatchProxy.proxy(pJson, null, redirect, "10", byte[].class, CmsDApiResponse.class);
			if (result.isSupported) {
				return (CmsDApiResponse) result.result;
			}
		}
		// No charset is given, so the bytes are decoded with the platform default. A null pJson
		// fails here with a NullPointerException.
		final InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(pJson));
		// Keys absent from the JSON leave their fields null, which isSuccess treats as no error.
		return (CmsDApiResponse) new JSONDeserializer<>().deserialize(reader, CmsDApiResponse.class);
	}

	/*
	 * Getters
	 */
	/**
	 * @return the encryptedData
	 */
	public String getEncryptedData() {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null) {
			PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
		}
		return encryptedData;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null) {
			PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
		}
		return errorCode;
	}

	/**
	 * @return the errorDescription
	 */
	public String getErrorDescription() {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null) {
			PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
		}
		return errorDescription;
	}

	/**
	 * Check whether error code and error description are null or not.
	 * 
	 * @return the value of success status
	 */
	@JSON(include = false)
	public boolean isSuccess() {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null) {
			PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", boolean.class);
			if (result.isSupported) {
				return (Boolean) result.result;
			}
		}
		// Success means both error fields are null. An empty string still counts as an error, and
		// encryptedData is not checked, so a response with no fields at all reads as success.
		return errorCode == null && errorDescription == null;
	}

	/*
	 * Setters
	 */
	/**
	 * Set the encrypted data.
	 * 
	 * @param pEncryptedData the encrypted data
	 */
	public void setEncryptedData(String pEncryptedData) {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null
				&& PatchProxy.proxy(pEncryptedData, this, redirect, "5", String.class, void.class).isSupported) {
			return;
		}
		this.encryptedData = pEncryptedData;
	}

	/**
	 * Set the response error code.
	 * 
	 * @param pErrorCode the error code
	 */
	public void setErrorCode(String pErrorCode) {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null && PatchProxy.proxy(pErrorCode, this, redirect, "6", String.class, void.class).isSupported) {
			return;
		}
		this.errorCode = pErrorCode;
	}

	/**
	 * Set the response error message.
	 * 
	 * @param pErrorDescription the error description
	 */
	public void setErrorDescription(String pErrorDescription) {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null
				&& PatchProxy.proxy(pErrorDescription, this, redirect, "7", String.class, void.class).isSupported) {
			return;
		}
		this.errorDescription = pErrorDescription;
	}

	/**
	 * Transforms the response to JSon.
	 * 
	 * @return the JSon string
	 */
	public String toJsonString() {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null) {
			PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
		}
		JSONSerializer serializer = new JSONSerializer();
		serializer.exclude("*.class");
		serializer.transform(new SuppressNullTransformer(), void.class);
		// Serializes the getters shown here. isSuccess is kept out by its include = false
		// annotation.
		return serializer.serialize(this);
	}

	@Override
	public String toString() {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (redirect != null) {
			PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
		}
		// Only the class name is returned, so field values such as encryptedData and the error
		// details never show up through toString.
		return CmsDApiResponse.class.getSimpleName();
	}
}
