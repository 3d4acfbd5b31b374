// Stand-in for Koin's Scope.
package td

class Scope
