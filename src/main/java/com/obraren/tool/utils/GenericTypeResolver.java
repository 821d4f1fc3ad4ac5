package com.obraren.tool.utils;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GenericTypeResolver {

	public static class Position {
		/**
		 * 在列表中的序号，必须与其下标一致
		 */
		public int index;

		/**
		 * 这个位置落在某个接口或实现类的第几个泛型参数上
		 */
		public int argumentIndex;

		public Position() {
		}

		public Position(int index, int argumentIndex) {
			this.index = index;
			this.argumentIndex = argumentIndex;
		}
	}

	/**
	 * 从对象所属类实现的接口上解析泛型参数类型
	 */
	public static Class getTypeArgument(Object object, int index, List<Position> positions) {
		if (object == null) {
			return null;
		}
		return resolveInterfaceArgument(object.getClass(), index, positions);
	}


	/**
	 * 是否实现了接口
	 */
	public static boolean hasGenericInterfaces(Class cls) {
		if (cls == null) {
			return false;
		}
		Type[] types = cls.getGenericInterfaces();
		return types != null && types.length > 0;
	}

	/**
	 * 校验一下
	 */
	private static void validatePositions(List<Position> positions) {

		if (positions == null || positions.isEmpty()) {
			throw new IllegalArgumentException(StringCipher.decrypt(""));
		}
		Position position = positions.get(0);
		int size = positions.size();
		for (int i = 0; i < size; i++) {
			Position pos = positions.get(i);
			if (i != pos.index) {
				throw new IllegalArgumentException(StringCipher.decrypt(""));
			}
		}
	}

	/**
	 * 解析实现类第 index 个接口上由 positions 指定的泛型参数类型
	 */
	public static Class resolveInterfaceArgument(Class implClass, int index, List<Position> positions) {

		if (!hasGenericInterfaces(implClass)) {
			return null;
		}
		if (positions == null || positions.isEmpty()) {
			return null;
		}

		// 先简单处理一下，检查索引
		Type[] types = implClass.getGenericInterfaces();
		int typesNum = types.length;
		if (index >= 0 && index < typesNum) {
			// 校验一下序号
			validatePositions(positions);

			// 取第一个索引
			Position position = positions.get(0);

			return resolveType(types[index], 0, positions.size(), false, positions);
		}

		return null;
	}

	/**
	 * 根据当前的type匹配索引
	 */
	private static Class resolveType(Type type, int position, int max, boolean isFirst, List<Position> positionList) {

		// 按 positions 逐层进入参数化类型的泛型参数
		if (isFirst || position < max) {
			Position pos = isFirst ? positionList.get(0) : positionList.get(position);
			if (type instanceof ParameterizedType) {
				Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
				int num = arguments.length;
				if (pos.argumentIndex >= 0 && pos.argumentIndex < num) {
					return resolveType(arguments[pos.argumentIndex], position + 1, max, isFirst, positionList);
				}
				return null;
			}
		}

		if (type instanceof Class) {
			return (Class) type;
		}

		if (type instanceof ParameterizedType) {
			return (Class) ((ParameterizedType) type).getRawType();
		}

		return null;
	}
}
