/*
 * Enumerates the support topics that can be chosen.
 */
package chat.model;

public enum SupportTopic {
	Contact,
	help,
	payHelp,
	Blocked
}
