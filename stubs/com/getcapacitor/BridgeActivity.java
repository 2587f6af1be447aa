/* Stand-in for Capacitor's bridge (not served): a real Cordova web view hosts config.xml's plugins. */
package com.getcapacitor;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import org.apache.cordova.*;

public class BridgeActivity extends AppCompatActivity {
    private CordovaWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        // Builds a Cordova web view, unlike Capacitor, whose bridge drives its own WebView.
        webView = new CordovaWebViewImpl(CordovaWebViewImpl.createEngine(this, parser.getPreferences()));
        webView.init(new CordovaInterfaceImpl(this), parser.getPluginEntries(), parser.getPreferences());
        setContentView(webView.getView());
    }

    public CordovaWebView getWebView() {
        return webView;
    }
}
