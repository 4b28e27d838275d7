/*
 * A mutable pair of a result state and config options, both null until assigned.
 */
package unnamed;

public final class StateConfigHolder {
    public ResultInput state;
    public ConfigOptions config;
}
