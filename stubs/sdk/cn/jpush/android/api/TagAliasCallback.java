/*
 * Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush SDK (plain stand-in, not the
 * SDK): the answer to an alias or tags call; code 0 is success.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
