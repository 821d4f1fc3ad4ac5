package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    private final Class<?> targetClass;
    private final Set<String> includedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();

    public JsonFieldFilter(Class<? extends StatisticsBean> clazz) {
        targetClass = clazz;
        for (Field field : clazz.getDeclaredFields()) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                includedNames.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object o, String s) {
        if (o == null) {
            return true;
        }
        if (targetClass != null && !targetClass.isInstance(o)) {
            return true;
        }
        if (excludedNames.contains(s)) {
            return false;
        }
        return includedNames.size() == 0 || includedNames.contains(s);
    }
}
