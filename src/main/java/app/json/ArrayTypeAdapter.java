package app.json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Array 类型的序列化 / 反序列化扩展。
 *
 * 反序列化时每个元素交给 ValueParser.parse(jsonValue, componentType)，
 * 其中 componentType 是数组的元素类型；不支持泛型数组。
 */
public final class ArrayTypeAdapter implements Serializer, Deserializer {

    /**
     * @see Serializer#supports(java.lang.Class)
     */
    @Override
    public final boolean supports(Class<?> type) {
        return type.isArray();
    }

    /**
     * @see Serializer#serialize(java.lang.Object)
     */
    @Override
    public final Object serialize(Object item) {
        // 按数组处理（含基本类型数组）
        Object mainItem = item;
        // 构造输出容器
        List<Object> res = new ArrayList<Object>();
        for (int i = 0; i < Array.getLength(mainItem); i++) {
            Object o = Array.get(mainItem, i);
            // 逐个经 ValueWrapper.wrap 转换后放入容器
            res.add(ValueWrapper.wrap(o));
        }
        return res;
    }

    /**
     * @see Deserializer#deserialize(java.lang.Object, java.lang.reflect.Type)
     */
    @Override
    public final Object deserialize(Object item, Type componentType) {
        // Only this exact class matches, not a subclass; any other input returns null.
        if (item.getClass().equals(org.json.alipay.a.class)) {
            final org.json.alipay.a aJsonArray = (org.json.alipay.a) item;
            // componentType is the whole array type, such as String[].class; getComponentType
            // below yields String, the element type.
            if (componentType instanceof GenericArrayType) {
                // 不支持泛型数组
                throw new IllegalArgumentException("Does not support generic array!");
            } else {
                // 获得数组元素类型
                Class<?> clazz = ((Class<?>) componentType).getComponentType();
                // 构造同尺寸数组
                Object arrayObj = Array.newInstance(clazz, aJsonArray.a());
                // The array is sized from the same a() count that bounds this loop, so every index
                // is filled.
                for (int i = 0; i < aJsonArray.a(); i++) {
                    // 逐个元素经 ValueParser.parse 转为元素类型后放入数组
                    Array.set(arrayObj,i,ValueParser.parse(aJsonArray.a(i), clazz));
                }
                return arrayObj;
            }
        }
        return null;
    }
}
