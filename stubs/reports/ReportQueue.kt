// Stand-in for Firebase Crashlytics' ReportQueue: transport.
package reports

class ReportQueue(@JvmField val transport: Any?)
