/* Stand-in for the host app's hot-patch framework (com.alipay.instantrun): a patched constructor's body. */
package com.alipay.instantrun;

public class ConstructorCode {
    private final Object[] fieldValues;

    public ConstructorCode(Object[] fieldValues) {
        this.fieldValues = fieldValues;
    }

    public Object getFieldValue(int index) {
        return fieldValues[index];
    }

    public void afterSuper(Object target) {
    }
}
