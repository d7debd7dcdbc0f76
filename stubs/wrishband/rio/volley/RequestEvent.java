// Stand-in for the maker's framework wrishband.rio (volley.RequestEvent): the callbacks of one
// request. onPreExecute runs before it is sent and doInBackground on Volley's network thread;
// onSuccess or onFail and then onPostExecute run on the main thread.
package wrishband.rio.volley;

public interface RequestEvent<T> {
    void onPreExecute();

    /**
     * Turns the response text into the result; an exception here makes the request fail.
     */
    T doInBackground(String response) throws Exception;

    void onSuccess(T data);

    void onFail(Exception exception);

    void onPostExecute();
}
