/*
 * Declares one callback, onJsFunctionCalled, which is handed a tag string.
 */
package com.ralrirex.ttnew.utils;

public interface WebViewJavaScriptFunction {

	void onJsFunctionCalled(String tag);

}
