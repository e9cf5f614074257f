/*
 * An empty contract and its one implementation, with no members.
 */
package standalone

interface StandaloneContract

class StandaloneViewModel : StandaloneContract
