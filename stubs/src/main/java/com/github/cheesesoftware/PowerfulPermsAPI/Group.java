// Replacement for the PowerfulPerms Group.
package com.github.cheesesoftware.PowerfulPermsAPI;

public interface Group {

    String getName();
}
