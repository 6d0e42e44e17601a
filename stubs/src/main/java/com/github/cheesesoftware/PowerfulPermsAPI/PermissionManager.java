// Replacement for the PowerfulPerms PermissionManager.
package com.github.cheesesoftware.PowerfulPermsAPI;

import java.util.UUID;
import java.util.concurrent.Future;

public interface PermissionManager {

    Future<Group> getPlayerPrimaryGroup(UUID uuid);
}
