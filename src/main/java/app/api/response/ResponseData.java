/*
 * Empty type that serves as the payload carried by a response holder.
 */
package app.api.response;

public class ResponseData {
}
