package unnamed;

/**
 * 通用的转换器接口。
 *
 * <p>该接口定义了一个方法 {@code transform}，用于将输入数据类型 {@code From}
 * 转换为输出数据类型 {@code To}。实现该接口的类应具体定义如何进行转换。
 *
 * @param <From> 输入数据的类型
 * @param <To>   转换后的输出数据类型
 */
public interface Transformer<From, To> {

    /**
     * 将输入数据类型 {@code From} 转换为输出数据类型 {@code To}。
     *
     * @param input 需要转换的输入数据
     * @return 转换后的输出数据
     */
    To transform(From input);
}
