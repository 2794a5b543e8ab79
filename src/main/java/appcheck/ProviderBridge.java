/*
 * Holds one BridgedProvider, set at construction, in a public final field.
 */
package appcheck;

public final class ProviderBridge implements za.a_2 {
  public final BridgedProvider provider;

  public ProviderBridge(BridgedProvider provider) {
    this.provider = provider;
  }
}
