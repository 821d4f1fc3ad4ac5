// Stand-in for vivo's push SDK, which no registry serves: the answer to turning push on (0 is success).
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
