/*
 * Reads a raw resource, given by its id, into one UTF-8 string.
 */
package com.syrator.chenbo.readtxt;

import android.content.Context;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class ReadQuestionFile {
	
	private String codeString = "UTF-8";
	private int filename;
	private Context context;
	
	public ReadQuestionFile(int filename,Context context) {
		this.filename = filename;
		this.context = context;
	}
	
	public String getStringFromFile(){
		String resultString = "";
		try {
			InputStream inputStream = context.getResources().openRawResource(filename);
			// The buffer is sized from available() and filled by a single read; an exception
			// before decoding is printed, and the empty string is returned.
			int length = inputStream.available();
			byte[] buffer = new byte[length];
			inputStream.read(buffer);
			resultString = EncodingUtils.getString(buffer, codeString);
			inputStream.close();
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return resultString;
	}
}
