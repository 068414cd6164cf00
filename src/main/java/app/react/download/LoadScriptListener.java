package app.react.download;

/**
 * Told when a bundle has been loaded into a React instance, with its file path (null for an asset
 * or a debug load).
 */
public interface LoadScriptListener {
    void onLoadComplete(boolean loaded, String bundleFile);
}
