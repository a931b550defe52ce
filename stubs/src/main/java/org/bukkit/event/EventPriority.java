// Stand-in of Bukkit's EventPriority.
package org.bukkit.event;

public enum EventPriority { LOWEST, NORMAL }
