/*
 * The path is built once, at class load, and ends with a separator so a file name can be appended
 * directly.
 */
package unnamed;

import com.quavafen.stepaward.base.utils.CommonApp;

import java.io.File;

/**
 * 文本存储的根目录: 应用自己的文件目录, 不需要存储权限
 */
public class StoragePath {

    public static final String ROOT_DIR = CommonApp.getInstance().getFilesDir() + File.separator;
}
