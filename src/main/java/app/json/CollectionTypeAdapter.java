package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import x.TypeUtil;

/**
 * Collection 类型的序列化 / 反序列化扩展。
 *
 * 目标集合的创建：
 *   - AbstractCollection → ArrayList
 *   - 可接收 HashSet / LinkedHashSet / TreeSet / ArrayList 的类型 → 对应实现
 *   - 可接收 EnumSet 的类型 → EnumSet.noneOf(元素类型)
 *   - 其他 Class 通过 newInstance 反射实例化
 *
 * 反序列化语义：
 *   仅当 type 是 ParameterizedType 时，每个元素经 ValueParser.parse
 *   按第一个类型参数逐项反序列化；否则抛 IllegalArgumentException。
 */
public final class CollectionTypeAdapter implements Serializer, Deserializer {

    /**
     * @see Serializer#supports(java.lang.Class)
     */
    @Override
    public final boolean supports(Class<?> type) {
        return Collection.class.isAssignableFrom(type);
    }

    /**
     * @see Serializer#serialize(java.lang.Object)
     */
    @Override
    public final Object serialize(Object item) {
        // 构造输出 List
        List<Object> res = new ArrayList<Object>();
        // 每个元素经 ValueWrapper.wrap 转换
        for (Object m : (Iterable<?>) item) {
            res.add(ValueWrapper.wrap(m));
        }
        return res;
    }

    /**
     * @see Deserializer#deserialize(java.lang.Object, java.lang.reflect.Type)
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object deserialize(Object item, Type type) {

        // Only this exact class matches; any other input returns null without creating a
        // collection.
        if (item.getClass().equals(org.json.alipay.a.class)) {

            // 取目标类型的原始类，转为 JSON 数组，创建目标集合
            Class<?> clazz = TypeUtil.getRawClass(type);
            org.json.alipay.a jsonArray = (org.json.alipay.a)item;
            Collection<Object> collection = newCollection(clazz, type);

            // A raw Class such as List.class is rejected here, after newCollection has already
            // built the target.
            if(type instanceof ParameterizedType) {
                ParameterizedType ptype = (ParameterizedType) type;
                // 取元素类型（第一个类型参数）
                Type _type = ptype.getActualTypeArguments()[0];
                for (int j = 0; j < jsonArray.a(); j++) {
                    // 每个元素经 ValueParser.parse 反序列化
                    collection.add(ValueParser.parse(jsonArray.a(j), _type));
                }
            } else {
                throw new IllegalArgumentException("Does not support the implement for generics.");
            }

            return collection;

        }

        return null;
    }

    public static Collection<Object> newCollection(Class<?> clazz, Type type) {

        // 按类型逐个匹配
        if(clazz == AbstractCollection.class) {
            return new ArrayList<Object>();
        }

        if(clazz.isAssignableFrom(HashSet.class)) {
            return new HashSet<Object>();
        }

        // Only LinkedHashSet itself reaches this, since its supertypes already matched HashSet.
        if(clazz.isAssignableFrom(LinkedHashSet.class)) {
            return new LinkedHashSet<Object>();
        }

        // SortedSet, NavigableSet and TreeSet end here.
        if(clazz.isAssignableFrom(TreeSet.class)) {
            return new TreeSet<Object>();
        }

        if(clazz.isAssignableFrom(ArrayList.class)) {
            return new ArrayList<Object>();
        }

        // Without a type argument the element class stays Object.class, which noneOf rejects with
        // ClassCastException.
        if(clazz.isAssignableFrom(EnumSet.class)) {
            @SuppressWarnings("rawtypes")
            Class subclazz = Object.class;
            if(type instanceof ParameterizedType) {
                // 只取第一个类型参数
                ParameterizedType ptype = (ParameterizedType) type;
                // A wildcard or parameterized argument is not a Class, so this cast throws
                // ClassCastException.
                subclazz = (Class<?>) ptype.getActualTypeArguments()[0];
            }
            return EnumSet.noneOf(subclazz);
        }

        try {
            // Remaining types need a public no-arg constructor; an interface such as Queue fails
            // here.
            return (Collection<Object>)clazz.newInstance();
        } catch (Exception e) {
            // The original exception is not attached; only the class name is reported.
            throw new IllegalArgumentException("create instane error, class " + clazz.getName());
        }

    }

}
