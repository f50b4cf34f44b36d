package org.jivesoftware.smack.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Smack 3.x ProviderManager: iq providers by element name and namespace. */
public class ProviderManager {

    /**
     * Starts empty; Smack 3.x also loads providers from smack.providers files.
     */
    private static final ProviderManager INSTANCE = new ProviderManager();
    private final Map<String, IQProvider> providers = new ConcurrentHashMap<String, IQProvider>();

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public void addIQProvider(String elementName, String namespace, IQProvider provider) {
        providers.put(elementName + "#" + namespace, provider);
    }

    public IQProvider getIQProvider(String elementName, String namespace) {
        return providers.get(elementName + "#" + namespace);
    }
}
