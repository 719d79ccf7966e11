/*
 * Each instance builds four ConfigSource objects keyed appRefreshEventVersion, socialSources,
 * mediaPaths and crossMarketing, the same keys the tests write into database.json.
 */
package remote;

import config.ConfigSource;

/**
 * The remote configuration's database references, one per preference key.
 */
public final class ConfigFetcher {
    public final int kind;
    public final Object appConfig = new ConfigSource("appRefreshEventVersion");
    public final Object socialSourcesConfig = new ConfigSource("socialSources");
    public final Object mediaPathsConfig = new ConfigSource("mediaPaths");
    public final Object crossMarketingConfig = new ConfigSource("crossMarketing");

    public ConfigFetcher(int kind) {
        this.kind = kind;
    }
}
