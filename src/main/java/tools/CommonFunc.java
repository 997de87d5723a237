/*
 * Reads a whole asset into memory and returns it as UTF-8 text, closing the stream even when
 * reading fails.
 */
package tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonFunc {
	/** 读取assets中文件的文本 */
	public static String getResFileContent(String fileName, Context context) throws IOException {
		try (InputStream in = context.getAssets().open(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			// Decoding only after every chunk is gathered keeps a multi-byte character split
			// across two 1024-byte reads intact.
			return out.toString("utf-8");
		}
	}
}
