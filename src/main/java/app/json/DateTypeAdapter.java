package app.json;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Date 类型的序列化 / 反序列化扩展（长整型毫秒戳）。
 *
 * 序列化语义：把 Date 转为 long 毫秒时间戳。
 *
 * 反序列化语义：把 Long 毫秒时间戳直接包装为 Date。
 *
 */
public final class DateTypeAdapter implements Serializer,Deserializer{

	@Override
	public final boolean supports(Class<?> type) {
		// Subclasses of Date also match.
		return Date.class.isAssignableFrom(type);
	}

	@Override
	public final Object serialize(Object item) {
		// 返回 long 毫秒戳
		return ((Date) item).getTime();
	}

	/**
	 * item must be a Long; an Integer or String throws ClassCastException.
	 */
	@Override
	public final Object deserialize(Object item, Type type) {
		// Long.longValue → new Date
		return new Date(((Long)item).longValue());
	}

}
