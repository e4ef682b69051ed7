/*
 * Retrofit interface that posts an answer as a multipart request: text fields go in the part map,
 * one file part travels alongside, and the parsed BaseEntity arrives through an rx Observable.
 */
package com.branelix.api.fileuploaddownload.upload;

import com.branelix.base.BaseEntity;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface AnswerUploadService {
    @POST("api/v1/users/answers/create")
    @Multipart
    Observable<BaseEntity> uploadAnswer(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part multipartFile);
}
