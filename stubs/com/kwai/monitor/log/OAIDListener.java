// Stand-in for the Kuaishou monitoring SDK (an ad-attribution service, not rebuilt).
package com.kwai.monitor.log;

public interface OAIDListener {
    void OnOAIDValid(String oaid);
}
