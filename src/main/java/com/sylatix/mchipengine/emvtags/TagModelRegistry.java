package com.sylatix.mchipengine.emvtags;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.data.models.AmountModel;
import com.sylatix.mchipengine.emvtags.b.e.ByteTagConverter;
import com.sylatix.mchipengine.emvtags.data.models.ClaModel;
import com.sylatix.mchipengine.emvtags.data.models.CommandHandler;
import com.sylatix.mchipengine.emvtags.data.models.ContactlessModel;
import com.sylatix.mchipengine.emvtags.data.models.DefaultModel;
import com.sylatix.mchipengine.emvtags.data.models.DsrpModel;
import com.sylatix.mchipengine.emvtags.data.models.ErrorModel;
import com.sylatix.mchipengine.emvtags.data.models.IncidentModel;
import com.sylatix.mchipengine.emvtags.data.models.Model;
import com.sylatix.mchipengine.emvtags.data.models.ModelDescriptor;
import com.sylatix.mchipengine.emvtags.data.models.ParseModel;
import com.sylatix.mchipengine.emvtags.data.models.ProcessingModel;
import com.sylatix.mchipengine.emvtags.data.models.TagResolver;
import com.sylatix.mchipengine.emvtags.data.models.ValueModel;
import com.sylatix.mchipengine.emvtags.exceptions.ModelNotFoundException;
import com.sylatix.mchipengine.utils.MChipLoggers;
import com.sylatix.mchipengine.utils.Tag;

import lombok.SneakyThrows;

import java.util.LinkedHashMap;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TagModelRegistry {
    /**
     * Hot-patch hook. Every method first offers its call to PatchProxy, and when the proxy reports
     * isSupported, the patched result replaces the whole body below.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * At most one model per tag. LinkedHashMap keeps tags in the order they were first added.
     */
    private LinkedHashMap<Tag, Model> models;
    /**
     * Holds values whose tag has no descriptor. These never become models, so the model getters
     * cannot reach them.
     */
    private LinkedHashMap<Tag, Tag> rawValues;

    private MChipLogger logger;

    public TagModelRegistry() {
        if (patchRedirect != null) {
            // When a patched constructor is supplied it runs instead, and the field setup below is
            // skipped.
            ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.models = new LinkedHashMap<>();
        this.rawValues = new LinkedHashMap<>();
        this.logger = MChipLoggers.createLogger();
    }

    // Throws ModelNotFoundException when no model is registered for the class's tag.
    @SneakyThrows
    private <T extends Model> T findModel(Class<T> modelClass) {
        if (patchRedirect != null) {
            // Each method passes a different id string to PatchProxy. Since "10" is taken here,
            // getDsrpModel uses "11".
            PatchProxyResult patchResult = PatchProxy.proxy(modelClass, this, patchRedirect, "10", Class.class, Model.class);
            // When isSupported is false, execution falls through to the normal lookup.
            if (patchResult.isSupported) {
                return (T) patchResult.result;
            }
        }
        // The tag comes from the class alone, so two model classes resolving to the same tag would
        // share one map entry.
        Tag tag = TagResolver.getTag(modelClass);
        if (models.containsKey(tag)) {
            return (T) models.get(tag);
        } else {
            logger.w("## Model %s with tag %s not found", modelClass.getSimpleName(), tag);
            // Unlike getModel, there is no fallback here. Through @SneakyThrows this exception
            // reaches callers of the typed getters without a throws clause.
            throw new ModelNotFoundException();
        }
    }

    
    /**
     * Like all typed getters below, this throws rather than returning a default when the model was
     * never set or added.
     */
    public AmountModel getAmountModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "1", AmountModel.class);
            if (patchResult.isSupported) {
                return (AmountModel) patchResult.result;
            }
        }
        return findModel(AmountModel.class);
    }

    
    public CommandHandler getCommandHandler() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "2", CommandHandler.class);
            if (patchResult.isSupported) {
                return (CommandHandler) patchResult.result;
            }
        }
        return findModel(CommandHandler.class);
    }

    
    public ContactlessModel getContactlessModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "3", ContactlessModel.class);
            if (patchResult.isSupported) {
                return (ContactlessModel) patchResult.result;
            }
        }
        return findModel(ContactlessModel.class);
    }

    
    public ParseModel getParseModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "4", ParseModel.class);
            if (patchResult.isSupported) {
                return (ParseModel) patchResult.result;
            }
        }
        return findModel(ParseModel.class);
    }

    
    public ValueModel getValueModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "5", ValueModel.class);
            if (patchResult.isSupported) {
                return (ValueModel) patchResult.result;
            }
        }
        return findModel(ValueModel.class);
    }

    
    public IncidentModel getIncidentModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "6", IncidentModel.class);
            if (patchResult.isSupported) {
                return (IncidentModel) patchResult.result;
            }
        }
        return findModel(IncidentModel.class);
    }

    
    public ProcessingModel getProcessingModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "7", ProcessingModel.class);
            if (patchResult.isSupported) {
                return (ProcessingModel) patchResult.result;
            }
        }
        return findModel(ProcessingModel.class);
    }

    
    public ClaModel getClaModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "8", ClaModel.class);
            if (patchResult.isSupported) {
                return (ClaModel) patchResult.result;
            }
        }
        return findModel(ClaModel.class);
    }

    
    public ByteTagConverter getByteTagConverter() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "9", ByteTagConverter.class);
            if (patchResult.isSupported) {
                return (ByteTagConverter) patchResult.result;
            }
        }
        return findModel(ByteTagConverter.class);
    }

    
    public DsrpModel getDsrpModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "11", DsrpModel.class);
            if (patchResult.isSupported) {
                return (DsrpModel) patchResult.result;
            }
        }
        return findModel(DsrpModel.class);
    }

    // Stores the TLV value in its model, creating the model if the tag is known; unknown tags are kept as raw values.
    public void setValue(TlvObject tlv) {
        if (patchRedirect != null && PatchProxy.proxy(tlv, this, patchRedirect, "12", TlvObject.class, Void.TYPE).isSupported) {
            return;
        }
        // The model is created before any value is set, so the second check below also covers a
        // model made in this call.
        if (!models.containsKey(tlv.getTag())) {
            ModelDescriptor descriptor = TagResolver.getDescriptor(tlv.getTag());

            if (descriptor != null) {
                models.put(tlv.getTag(), descriptor.createModel());
            } else {
                // A repeated unknown tag overwrites the earlier raw value.
                rawValues.put(tlv.getTag(), tlv.getValue());
                logger.d("## Setting raw value, tlv=%s", tlv.getTag().toHexString() + "|" + tlv.getLength().toHexString() + "|" + tlv.getValue().toHexString());
            }
        }

        // Runs for both existing and newly created models. It is skipped for tags that went to
        // rawValues.
        if (models.containsKey(tlv.getTag())) {
            Model model = models.get(tlv.getTag());
            logger.d("## Setting value for model %s, tlv=%s", model.getClass().getSimpleName(), tlv.getTag().toHexString() + "|" + tlv.getLength().toHexString() + "|" + tlv.getValue().toHexString());
            // A repeated known tag reuses the same model instance and replaces its value instead
            // of creating a new model.
            model.setValue(tlv.getValue());
        }
    }

    
    public void addModel(Model model) {
        if (patchRedirect != null && PatchProxy.proxy(model, this, patchRedirect, "13", Model.class, Void.TYPE).isSupported) {
            return;
        }
        Tag tag = model.getTag();
        // Replaces any model already stored under this tag, including one created by setValue, so
        // values set earlier on it are no longer reachable here.
        models.put(tag, model);
        logger.d("## Adding new model %s, tag %s, value %s", model.getClass().getSimpleName(), tag, model.getPrintableValue());
    }

    
    @SneakyThrows
    public TlvObject getTlv(Class<? extends Model> modelClass) {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(modelClass, this, patchRedirect, "14", Class.class, TlvObject.class);
            if (patchResult.isSupported) {
                return (TlvObject) patchResult.result;
            }
        }
        Tag tag = TagResolver.getTag(modelClass);
        if (models.containsKey(tag)) {
            // Builds a new TlvObject from the model's current value on every call. A later
            // setValue does not change a TlvObject already returned.
            return new TlvObject(tag, models.get(tag).getValue());
        } else {
            logger.w("## Model %s with tag %s not found", modelClass.getSimpleName(), tag);
            throw new ModelNotFoundException();
        }
    }

    
    public ErrorModel getErrorModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "15", ErrorModel.class);
            if (patchResult.isSupported) {
                return (ErrorModel) patchResult.result;
            }
        }
        return findModel(ErrorModel.class);
    }

    // Falls back to a freshly created default model when none is registered.
    public <T extends Model> T getModel(Class<T> modelClass) {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(modelClass, this, patchRedirect, "16", Class.class, Model.class);
            if (patchResult.isSupported) {
                return (T) patchResult.result;
            }
        }
        Tag tag = TagResolver.getTag(modelClass);
        if (models.containsKey(tag)) {
            return (T) models.get(tag);
        } else {
            logger.w("## Model %s with tag %s not found. Returning default model.", modelClass.getSimpleName(), tag);
            // The fallback model is not put into models. Each call returns a new instance, and
            // setValue for this tag never updates the one handed out.
            return (T) TagResolver.getDescriptor(tag).createModel();
        }
    }

    
    public DefaultModel getDefaultModel() {
        if (patchRedirect != null) {
            PatchProxyResult patchResult = PatchProxy.proxy(this, patchRedirect, "17", DefaultModel.class);
            if (patchResult.isSupported) {
                return (DefaultModel) patchResult.result;
            }
        }
        return findModel(DefaultModel.class);
    }
}
