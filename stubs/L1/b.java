// Stand-in: the shortened name of Gson's @SerializedName. The models' field names already equal
// their JSON keys, so Gson's own naming reads them without it.
package L1;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
    String value();
}
