// Stand-in for the exception a cancelled download ends with.
package download

class DownloadCancelledException : Exception()
