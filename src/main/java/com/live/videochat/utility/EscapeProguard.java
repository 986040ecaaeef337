package com.live.videochat.utility;

/**
 * Marks classes whose members are read by name (JSON models, reflection), so the shrinker keeps
 * them as they are. It has no members.
 */
public interface EscapeProguard {
}
