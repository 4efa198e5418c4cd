/*
 * Moves files between the app and an OSS bucket and turns downloaded gzip-compressed samples into
 * tab-separated text. The constructor builds one OSS client from the endpoint property and an STS
 * credential provider, and uploadFile and downloadFile both send asynchronous requests through
 * that client, reporting the outcome to caller callbacks. The static path helpers map an object
 * key to a local path under the app data directory, keeping only the parent folder and file name
 * and turning .edx into .csv. writeDownloadedFile decodes a downloaded object's content into the
 * file that buildLocalPath names.
 */
package com.telnonia.baselib.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telnonia.api.ApiConfig;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.zip.GZIPInputStream;

public class OssFileHelper {
    // OSS 的 endpoint (server.url points it at the replacement server)
    private String endpoint = System.getProperty(ApiConfig.SERVER_PROPERTY, "https://oss-cn-beijing.aliyuncs.com");

    private OSS ossClient;

    private String bucketName = "yy-guardian";
    private String tokenPath = "cloudservice/app_config/fetchststoken";
    /**
     * Built during field initialization, so the token URL is fixed from ApiConfig.getBaseUrl()
     * when the helper is created; the client uses it to obtain temporary credentials.
     */
    private OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(ApiConfig.getBaseUrl() + tokenPath);


    /**
     * Joins the data directory, the parent folder name and the file name, so key logs/dev1/rec.edx
     * yields getDataDirPath() + "dev1/rec.csv"; replace acts on every occurrence of .edx in the
     * name.
     */
    public static String buildLocalPath(String downloadFileName) {
        //解析string
        String fileName = getFileName(downloadFileName);
        String dirName = extractFolderName(downloadFileName);
        String local = "";
        if(fileName.endsWith(".edx")){
            //edx统一返回给csv
            local = AppUtils.getDataDirPath() + dirName +"/" + fileName.replace(".edx", ".csv");
        }else{
            local = AppUtils.getDataDirPath() + dirName + "/" + fileName;
        }
        return local;
    }
    /**
     * Returns the second-to-last non-empty segment, the folder that directly holds the file:
     * a\b//c.edx becomes a/b/c.edx and yields "b". Segments spelled "null" are dropped too. A path
     * with one segment gives a negative index and throws, and an empty path throws at deleteCharAt
     * because lastIndexOf returns -1.
     */
    public static String extractFolderName(String filePath)
    {
        //统一分隔符为/，并合并重复的/
        filePath = filePath.replaceAll("\\\\","/");
        // One pass collapses doubled separators; longer runs can leave empty segments, which the
        // loop below skips anyway.
        filePath = filePath.replaceAll("//","/");
        String[] destStr = filePath.split("/");
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = destStr.length; i < length; i++)
        {
            if (null != destStr[i] && !"".equals(destStr[i]) && !"null".equals(destStr[i]))
            {
                sb.append(destStr[i]);
                sb.append("/");
            }
        }
        //去除最后一个/
        sb .deleteCharAt(sb.lastIndexOf("/"));
        String newFilePath = sb.toString();
        String[] folderArray	= newFilePath.split("/");
        //返回父目录名称
        return folderArray[folderArray.length-2];
    }
    /**
     * Relies on endpoint and credentialProvider from the field initializers, which Java runs
     * before this body.
     */
    public OssFileHelper(Context context) {
        // 下载完成回调（创建后未被使用）
        new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                writeDownloadedFile(result,request.getObjectKey());
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常，不做处理
            }
        };
        // 通过 STS 接口获取临时访问凭证
        // An endpoint given by its address (the replacement server) is sent this Host header.
        ClientConfiguration conf = new ClientConfiguration();
        java.net.URI uri = java.net.URI.create(endpoint);
        // URI.getPort returns -1 when the endpoint has no explicit port, so only the host is sent;
        // with port 9000 the value becomes host:9000.
        conf.setIpWithHeader(uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort());
        // This single client serves both uploadFile and downloadFile.
        ossClient = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * 上传文件
     *
     * @param ossObjectName OSS服务器上存放文件的路径+重命名，包含文件名，例如：images/example.png
     * @param relativeFile  要上传的文件路径
     * @param completedCallback 上传完成时的回调
     */
    public void uploadFile(String ossObjectName, String relativeFile, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // Uses the bucketName field; any exception while building or queueing the request is only
        // printed, and completedCallback is then never called.
        try {
            // objectname：上传之后的命名。如果要加目录，直接在命名加上文件夹名，如"exampledir/examplefile.txt"
            PutObjectRequest put = new PutObjectRequest(bucketName, ossObjectName, relativeFile);
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Checking for null lets callers pass null when they don't need the outcome.
                    if (completedCallback != null)
                        completedCallback.onSuccess(request, result);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    if (completedCallback != null)
                        completedCallback.onFailure(request, clientExcepion, serviceException);
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 下载文件
     *
     * @param bucketName    OSS服务器bucketName
     * @param downloadFile  从OSS服务器上下载的文件名，一般带上路径
     * @param progressListener 下载过程中的监听回调器
     * @param completedCallback 下载完成时的回调
     */
    public void downloadFile(String bucketName, String downloadFile, OSSProgressCallback progressListener, OSSCompletedCallback completedCallback) {
        // The bucketName parameter shadows the field, so downloads can target any bucket;
        // completedCallback goes to the SDK as is, with no wrapper as in uploadFile.
        GetObjectRequest get = new GetObjectRequest(bucketName, downloadFile);
        get.setProgressListener(progressListener);
        ossClient.asyncGetObject(get, completedCallback);
    }

    // 解压下载内容，并按"时间戳\t数值"逐行写入本地文件
    private boolean writeDownloadedFile(GetObjectResult result,String downloadFileName){
        InputStream inputStream = result.getObjectContent();


        GZIPInputStream inData = null;
        BufferedInputStream in  = null;
        DataInputStream data	= null;
        String fileName = getFileName(downloadFileName);
        if(fileName.endsWith(".edx")){
            fileName = fileName.replace(".edx", ".csv");
        }
        FileOutputStream fos		= null;
        OutputStreamWriter writer	= null;
        BufferedWriter output		= null;
        // The text is written to buildLocalPath's location; mkdir creates only the last directory
        // level, so the data directory itself must already exist for the write to succeed.
        String local = buildLocalPath(downloadFileName);
        File file = new File(local);
        if(!file.getParentFile().exists()){
            file.getParentFile().mkdir();
        }
        try {
            // Wrapper order: gzip decoding, then buffering, then DataInputStream for big-endian
            // long and int reads.
            inData = new GZIPInputStream(inputStream);
            in = new BufferedInputStream(inData);
            data = new DataInputStream(in);
            fos = new FileOutputStream(local);
            writer = new OutputStreamWriter(fos);
            output		=new BufferedWriter(writer);
            // The content starts with an 8-byte timestamp; content shorter than that throws
            // EOFException here, outside the inner try, so the outer catch returns false.
            long timeStamp = data.readLong();	//时间戳
            int value;
            try{

                // Each 4-byte int becomes one line, and the timestamp steps by 4 per sample:
                // header 1000 with values 7 and 9 gives "1000\t7" and "1004\t9".
                while(true){
                    value = data.readInt();			//读取数据
                    output.write(timeStamp + "\t" + value + "\n");
                    timeStamp += 4;
                }
            }catch(EOFException eofe){
                // End of stream is the normal way out; a trailing partial int of 1 to 3 bytes also
                // lands here and is dropped.
                output.flush();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }finally{
            // Streams close from the outermost wrapper in; closing a wrapper also closes what it
            // wraps, so the later closes act on streams that are already closed.
            if (output != null){
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(writer != null){
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (data!= null)
            {
                try {
                    data.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in!= null)
            {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inData!= null)
            {
                try {
                    inData.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    //根据路径名获得文件名
    public static String getFileName(String pathandname){

        //win下的分隔符是\，需要先把\转换为/
        if(pathandname.indexOf("\\")>-1){
            pathandname = pathandname.replaceAll("\\\\","/");
        }
        // With no slash, lastIndexOf gives -1 and the whole string is returned; x\y\z.edx gives
        // "z.edx".
        return pathandname.substring(pathandname.lastIndexOf("/")+1,pathandname.length());
    }


}
