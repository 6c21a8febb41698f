// Stands in for HMS base's field annotation com.huawei.hms.core.aidl.annotation.Packed, renamed here and served by no library.
package app.aidl.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface WireField {
}
