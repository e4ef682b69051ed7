/*
 * Shows an HTML string in a WebView inside a fragment. newInstance stores the string in the
 * argument bundle, and onCreate reads it back into htmlContent. onCreateView inflates the binding,
 * then onViewCreated configures the WebView and loads the string, so each step relies on the one
 * before it having run.
 */
package com.rennevio.ui.follow.view.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.rennevio.databinding.FollowWebFragmentBinding;
import com.rennevio.ui.base.BaseFragment;

public class WebContentFragment extends BaseFragment {
    /**
     * Bundle key for the HTML text; onCreate reads it through the literal "HTML_CONTENT", so the
     * two must stay equal.
     */
    public static final String HTML_CONTENT_KEY = "HTML_CONTENT";
    private FollowWebFragmentBinding binding;
    private String htmlContent;

    /**
     * Creates the fragment with its arguments set, which onCreate expects.
     */
    public static WebContentFragment newInstance(String htmlContent) {
        WebContentFragment fragment = new WebContentFragment();
        Bundle args = new Bundle();
        args.putSerializable(HTML_CONTENT_KEY, htmlContent);
        fragment.setArguments(args);
        return fragment;
    }

    private void configureWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);

        // Default zoom comes from the screen's density bucket: high, extra-high and TV use FAR,
        // low uses CLOSE, and medium plus any other value use MEDIUM. So a 480 dpi screen, which
        // matches none of the listed constants, gets MEDIUM.
        DisplayMetrics metrics = webView.getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
        if (density == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (density == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    private void initWebView() {
        WebView webView = binding.webView;
        configureWebSettings(webView);
        loadHtml(webView, htmlContent);
    }

    private void loadHtml(WebView webView, String htmlText) {
        // Base and history URLs are null, and the content is declared as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, for example through newInstance;
        // without them this line throws.
        htmlContent = getArguments().getString("HTML_CONTENT");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FollowWebFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because the binding exists only after onCreateView, and htmlContent was
        // already read in onCreate.
        initWebView();
    }
}
